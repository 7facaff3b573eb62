/*
 * Checks the notification center list on Home. openCenter signs in, waits for the work board, taps
 * the notification button and returns the list. row and tap find and press a row by its title.
 * Tests check which activity a tap starts and the extras it carries. For read state they run the
 * queued flag work through Platform and wait for the row's dot to change. row searches only the
 * rows the RecyclerView has laid out, so every checked title must fit on the tall screen set in
 * @Config.
 */
package com.dalverex.dayworkapp.notification

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.announcement.AnnouncementActivity
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.something_wrong.SomethingWrongActivity
import com.dalverex.dayworkapp.presentation.summary_confirmed.SummaryConfirmedActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class], qualifiers = "w400dp-h2400dp")
class NotificationCenterTest {
    @get:Rule
    val standIns = StandInRule()

    @get:Rule
    val jobs = FreshJobQueues()

    /**
     * Set by openCenter and used by tap, so each test opens the center first.
     */
    private lateinit var home: HomeActivity

    private fun openCenter(): RecyclerView {
        StandIns.signIn("demo-user")
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The notification button is tapped only once the work board fragment is attached.
        Platform.waitShown { home.supportFragmentManager.findFragmentByTag("WORK_BOARD_FRAGMENT_TAG") != null }
        home.findViewById<View>(R.id.flNotification).performClick()
        return home.findViewById(R.id.rvNotificationCenter)
    }

    /**
     * A child without tvTitle gives null and is skipped. A title scrolled out of view yields null
     * as well.
     */
    private fun row(list: RecyclerView, title: String): View? =
        list.children.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text == title }

    /**
     * Waits for the row, clicks it and pops the next activity Home started. Each call takes one
     * intent off Home's queue.
     */
    private fun tap(list: RecyclerView, title: String) = shadowOf(home).run {
        Platform.waitShown { row(list, title) != null }
        row(list, title)!!.performClick()
        nextStartedActivity
    }

    @Test
    fun theListShowsTheUsersNotificationsAndATapOpensItsScreenWhichMarksItRead() {
        val list = openCenter()
        val selected = "คุณผ่านการคัดเลือก"
        Platform.waitShown { row(list, selected) != null }
        // demo-user has 12 notifications. The adapter counts rows that are not laid out, which row
        // cannot see.
        assertEquals(12, list.adapter!!.itemCount)
        // A visible dot marks the row unread.
        assertEquals(View.VISIBLE, row(list, selected)!!.findViewById<View>(R.id.imvReadStatus).visibility)

        val intent = tap(list, selected)
        assertEquals(SummaryConfirmedActivity::class.java.name, intent.component!!.className)
        assertEquals(201, intent.getIntExtra("WORK_UNIT_ID_INTENT_CODE", -1))
        // Building the summary screen queues the read-flag work. runQueuedJobs runs it, and the
        // list then hides the dot (INVISIBLE).
        Robolectric.buildActivity(SummaryConfirmedActivity::class.java, intent).setup()
        Platform.runQueuedJobs(standIns)
        Platform.waitShown { row(list, selected)!!.findViewById<View>(R.id.imvReadStatus).visibility == View.INVISIBLE }
    }

    @Test
    fun eachKindOfRowRoutesToItsScreen() {
        // A type 4 row for demo-user with no description raises the count to 13 and routes to the
        // error screen below.
        StandInServer.store().table("notifications").insert(JsonParser.parseString(
            """{"notificationCenterID": 30, "uid": "demo-user", "notificationTypeID": 4, "title": "Odd one",
               "readStatus": false, "createdAt": "2024-03-01T02:00:00Z"}"""))
        val list = openCenter()
        Platform.waitShown { list.adapter!!.itemCount == 13 }

        // a bank result returns to the profile and refreshes the banks
        Platform.clearQueue()
        val bank = tap(list, "บัญชีธนาคารได้รับการอนุมัติ")
        assertEquals(HomeActivity::class.java.name, bank.component!!.className)
        // The bank row reopens Home with tag 2 and the read flag set, and queues only
        // UserBankRefresherService.
        assertEquals(2, bank.getIntExtra("INTENT_OPTIONAL_TAG", -1))
        assertEquals(true, bank.getBooleanExtra("NOTIFICATION_READ_FLAG", false))
        assertEquals(listOf("UserBankRefresherService"), Platform.queuedServices())

        val news = tap(list, "ประกาศวันหยุดสงกรานต์")
        val input = news.getParcelableExtra<AnnouncementActivity.AnnouncementInput>("ANNOUNCEMENT_DATA")!!
        assertTrue(input.isCallingFromNotificationCenterPage)
        assertEquals("https://backend.example/news/songkran", input.externalLinkUrl)

        val odd = tap(list, "Odd one")
        assertEquals(SomethingWrongActivity::class.java.name, odd.component!!.className)
        // The error screen gets the row's center id, 30.
        assertEquals(30, odd.getIntExtra("NOTIFICATION_ID_CODE", -1))
    }

    @Test
    fun anEmptyListShowsTheEmptyMessage() {
        // With the table empty, the list shows the not-found label instead of rows.
        StandInServer.store().table("notifications").clear()
        val list = openCenter()
        val empty = home.getString(R.string.label_notifications_not_found)
        Platform.waitShown { Platform.texts(list).contains(empty) }
    }
}
