/*
 * Tests the news and announcement path: the popup Home shows for unread news, the announcement
 * screen it opens, and announcements arriving as push messages. Server rows live in
 * StandInServer's notifications table. Push delivery and notification taps go through Platform.
 * The work a screen queues is read from Platform's job queue, which FreshJobQueues and the
 * WorkKeepingJobScheduler shadow keep per test. The first test walks a whole popup run in order:
 * open the first news, return, close the second, then start a new Home.
 */
package com.dalverex.dayworkapp.notification

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.ComponentName
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.news.popup.NewsPopupDialog
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.announcement.AnnouncementActivity
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import com.dalverex.dayworkapp.testing.FreshJobQueues
import com.dalverex.dayworkapp.testing.StandInRule
import com.dalverex.dayworkapp.testing.WorkKeepingJobScheduler
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class])
class AnnouncementNewsTest {
    @get:Rule
    val standIns = StandInRule()

    @get:Rule
    val jobs = FreshJobQueues()

    private fun popup(home: HomeActivity): NewsPopupDialog {
        // Home shows the popup only after loading its news, so this waits up to 40 seconds, five
        // times the default, for the dialog tagged "NewsDialog" to be showing.
        Platform.waitShown(40000) { (home.supportFragmentManager.findFragmentByTag("NewsDialog") as? NewsPopupDialog)?.dialog?.isShowing == true }
        return home.supportFragmentManager.findFragmentByTag("NewsDialog") as NewsPopupDialog
    }

    /**
     * Reads the server's readStatus for demo-user's row with the given title. first throws if
     * there is no such row.
     */
    private fun readOnServer(title: String) = StandInServer.store().table("notifications")
        .where("uid", "demo-user").first { it.get("title").asString == title }.get("readStatus").asBoolean

    @Test
    fun homeShowsEachNewsOnceAndItsAnnouncementLeadsToTheWork() {
        StandIns.signIn("demo-user")
        // A news row with workID 3. Its popup image URL is built from the server address held in
        // the system property, so the image is served by the same server.
        StandInServer.store().table("notifications").insert(JsonParser.parseString(
            """{"notificationCenterID": 13, "uid": "*", "notificationTypeID": 8, "title": "Staff wanted",
               "description": "Trade fair staff, 20 places", "readStatus": false, "createdAt": "2024-03-01T02:00:00Z",
               "popupImageUrl": "${System.getProperty(StandInServer.PROPERTY)}/stand-in/files/news/popup-songkran.png", "workID": 3}"""))
        val homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeController.get()

        // the newest news first; "don't show again", then open it
        val first = popup(home)
        first.dialog!!.findViewById<View>(R.id.checkbox).performClick()
        // Clicking the first child of the dialog's content view opens the news.
        first.dialog!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        val opened = shadowOf(home).nextStartedActivityForResult
        // Home launches the announcement for a result with code 120. receiveResult below hands the
        // result back through the same intent.
        assertEquals(120, opened.requestCode)
        val announcement = Robolectric.buildActivity(AnnouncementActivity::class.java, opened.intent).setup().get()
        assertEquals("Staff wanted", announcement.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Here the bottom bar with btnOk is visible. The pushed and the plain announcements in the
        // later tests have it gone.
        assertEquals(View.VISIBLE, announcement.findViewById<View>(R.id.llBottom).visibility)
        announcement.findViewById<View>(R.id.btnOk).performClick()
        val detail = shadowOf(announcement).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, detail.component!!.className)
        // btnOk opens the work detail for the news's workID, 3.
        assertEquals(3, detail.getIntExtra("WORK_ID_INTENT_CODE", -1))
        // opened from the popup: the read flag waits for the popup's own list
        assertTrue(Platform.queuedIntents("NotificationUpdateFlagService").isEmpty())

        // back on Home the next news follows; closing it ends the run and flags the checked one
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, null)
        val second = popup(home)
        // A new dialog instance, not the first one shown again.
        assertTrue(second !== first)
        second.dialog!!.findViewById<View>(R.id.flClose).performClick()
        standIns.waitUntil { StandInServer.requests("POST", "/notificationcenter/read").isNotEmpty() }
        // Only the news checked "don't show again" is flagged; the Thai-titled news stays unread.
        assertTrue(readOnServer("Staff wanted"))
        assertTrue(!readOnServer("ประกาศวันหยุดสงกรานต์"))

        // a later Home shows only the unchecked one
        val later = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        popup(later)
        // getCurrentNotification is the news the new popup is showing.
        assertEquals("ประกาศวันหยุดสงกรานต์", later.newsHandler.getCurrentNotification()!!.title)
    }

    @Test
    fun aPushedAnnouncementShowsItsTextAndLinkAndMarksItselfRead() {
        val app = RuntimeEnvironment.getApplication()
        // Type 14 with center id 77 posts a notification under id 77, which tap then follows.
        Platform.push("notificationTypeID" to "14", "notificationCenterID" to "77", "title" to "Training",
            "description" to "Sign up now", "createdAt" to "2024-03-01T02:00:00Z", "externalLink" to "https://backend.example/news/x")
        val intent = Platform.tap(77)
        // Dropping the work the push itself queued leaves only what the screen queues for the
        // check below.
        Platform.clearQueue()
        // A browser activity with an https VIEW filter is registered so the link's intent resolves
        // to an activity.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("browser", "Browser"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("browser", "Browser"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })

        val screen = Robolectric.buildActivity(AnnouncementActivity::class.java, intent).setup().get()
        assertEquals("Sign up now", screen.findViewById<TextView>(R.id.tvDescription).text.toString())
        // Opened from a notification rather than the popup, the screen queues its own read flag
        // for 77.
        assertEquals(listOf(77), Platform.queuedIntents("NotificationUpdateFlagService").map { it.getIntExtra("NOTIFICATION_ID_CODE", -1) })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llBottom).visibility)
        val viewMore = screen.findViewById<TextView>(R.id.tvViewDetail)
        (viewMore.text as Spanned).getSpans(0, viewMore.text.length, ClickableSpan::class.java).single().onClick(viewMore)
        val link = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://backend.example/news/x", link.action to link.dataString)
        // The screen sets RESULT_OK as its result.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun anAnnouncementWithoutDateOrLinkShowsADashAndNoAction() {
        // Built by hand, with no push and no server row: a blank date string and no link or image.
        val input = AnnouncementActivity.AnnouncementInput("Plain", "", null, null, true, 78, true, null, null, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity::class.java).putExtra("ANNOUNCEMENT_DATA", input)
        val screen = Robolectric.buildActivity(AnnouncementActivity::class.java, intent).setup().get()
        // A blank date shows as "-".
        assertEquals("-", screen.findViewById<TextView>(R.id.tvAnnounceDateTime).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvViewDetail).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llBottom).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.flContentImage).visibility)
        // already read: nothing to mark
        assertTrue(Platform.queuedServices().isEmpty())
    }
}
