/*
 * Checks the Home shell: which tab fragment is visible, the counts on the My work and notification
 * badges, the news and update dialogs, the redirects for an incomplete profile, and opening Home
 * from a notification intent. Each test edits server tables before startHome, because Home reads
 * them as it starts. shown() lists the classes of the visible fragments so tab switches can be
 * compared by class. updateDialogShown() recognises the update dialog by its tvUpdate view.
 */
package com.dalverex.dayworkapp.home

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.home.HomeTesting.T
import com.dalverex.dayworkapp.home.HomeTesting.table
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.home.chat_list.ChatListFragment
import com.dalverex.dayworkapp.presentation.home.notification.NotificationCenterFragment
import com.dalverex.dayworkapp.presentation.home.profile.ProfileFragment
import com.dalverex.dayworkapp.presentation.home.summary.MyWorkFragment
import com.dalverex.dayworkapp.presentation.home.workboard.WorkBoardFragment
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.dalverex.dayworkapp.presentation.maps.ViewMapsActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class HomeShellTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * The list also holds visible fragments that are not tabs, so callers count only the classes
     * in tabs.values.
     */
    private fun shown(home: androidx.fragment.app.FragmentActivity) =
        home.supportFragmentManager.fragments.filter { it.isVisible }.map<androidx.fragment.app.Fragment, Class<*>> { it.javaClass }

    private fun updateDialogShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(app.resources.ViewIds.tvUpdate) != null }

    @Test
    fun theTabsSwitchTheBadgesCountAndTheNewsPopsUp() {
        // the build is 2.41.0 (AppVersion); the stand-in's data says 3.4.0
        table("appConfig").update("key", "androidAppVersion") { it.addProperty("value", "2.41.0") }
        val home = HomeTesting.startHome(standIns)
        // The news dialog is detected only by its "NewsDialog" tag in the fragment manager.
        standIns.waitUntil(T) { home.supportFragmentManager.findFragmentByTag("NewsDialog") != null }
        assertTrue(shown(home).contains(WorkBoardFragment::class.java))
        // unseen jobs: to-do unit 105, waiting unit 201 and the full-time registration
        val myWorkDot = home.findViewById<TextView>(R.id.imvMyWorkDot)
        standIns.waitUntil(T) { myWorkDot.isShown && myWorkDot.text == "3" }
        val tabs = mapOf<Int, Class<*>>(R.id.flMyWork to MyWorkFragment::class.java, R.id.flChatList to ChatListFragment::class.java,
            R.id.flNotification to NotificationCenterFragment::class.java, R.id.flProfile to ProfileFragment::class.java,
            R.id.flWorkBoard to WorkBoardFragment::class.java)
        // The tabs are opened in map order. After each one exactly one of the five tab fragments
        // is visible, so every switch hides the previous tab.
        for ((tab, fragment) in tabs) {
            HomeTesting.openTab(standIns, home, tab)
            assertTrue("$fragment", shown(home).contains(fragment))
            assertEquals(1, shown(home).count { it in tabs.values })
        }
        // My work opened on its to-do page: that job is seen now
        standIns.waitUntil(T) { myWorkDot.text == "2" }
        // The expected count comes from the table rather than a fixed number, so it follows the
        // seeded notifications.
        val unread = table("notifications").where("uid", HomeTesting.USER).count { !it.get("readStatus").asBoolean }
        val dot = home.findViewById<TextView>(R.id.imvNotificationDot)
        standIns.waitUntil(T) { dot.isShown && dot.text == unread.toString() }
        // When the server's version equals the build's, no update dialog shows.
        assertTrue(!updateDialogShown())
    }

    @Test
    fun anAppOlderThanTheServerSaysShowsTheUpdateDialog() {
        // A server version far above the build's must bring up the update dialog.
        table("appConfig").update("key", "androidAppVersion") { it.addProperty("value", "99.0.0") }
        HomeTesting.startHome(standIns)
        standIns.waitUntil(T) { updateDialogShown() }
    }

    @Test
    fun aUserMissingProfileDataOrAMobileNumberIsSentToConfirmThem() {
        // Without nick_name, Home's navigation dialog leads to ConfirmUserActivity.
        table("users").update("user_id", HomeTesting.USER) { it.remove("nick_name") }
        var home = HomeTesting.startHome(standIns)
        HomeTesting.clickInDialogs(standIns, home.getString(R.string.label_navigation_dialog_button))
        assertEquals(ConfirmUserActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // With the nickname back but no phone number, the same dialog button leads to
        // OtpManageActivity instead; a fresh Home is started because the check runs as Home
        // starts.
        table("users").update("user_id", HomeTesting.USER) { it.addProperty("nick_name", "Chai"); it.remove("phone_number") }
        home = HomeTesting.startHome(standIns)
        HomeTesting.clickInDialogs(standIns, home.getString(R.string.label_navigation_dialog_button))
        assertEquals(OtpManageActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWorkNotificationOpensMyWorkOnWaitingAndTheJobMenuShowsTheWorkPlace() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), com.dalverex.dayworkapp.presentation.home.HomeActivity::class.java)
            .putExtra("INTENT_OPTIONAL_TAG", 0)
        val home = HomeTesting.startHome(standIns, intent = intent)
        standIns.waitUntil(T) { shown(home).contains(MyWorkFragment::class.java) && home.findViewById<ViewPager>(R.id.vpWorks)?.currentItem == 1 }
        // The pager is moved back to page 0 because jobMenu acts on the to-do list.
        home.findViewById<ViewPager>(R.id.vpWorks).currentItem = 0
        HomeTesting.jobMenu(standIns, home, home.getString(R.string.label_bs_item_work_place))
        // The work-place item starts ViewMapsActivity.
        val map = shadowOf(home).nextStartedActivity
        assertEquals(ViewMapsActivity::class.java.name, map.component!!.className)
    }
}
