/*
 * Drives the screens that a work-related push opens. Each test pushes data through Platform.push,
 * turns the tap into an intent with Platform.tap, builds the activity that intent names, and then
 * checks three things: what the screen shows, which notification ids it queues for
 * NotificationUpdateFlagService, and where its OK button leads. signIn has to come first, because
 * it runs the user refresher so the screens can find demo-user's stored record. workName reads the
 * expected title from the server's works table, so the assertions follow the stored data rather
 * than fixed strings. After signIn the jobs are not run; the tests only inspect them with
 * Platform.queuedIntents and reset them with Platform.clearQueue.
 */
package com.dalverex.dayworkapp.notification

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import app.resources.ViewIds
import com.dalverex.dayworkapp.data.user.UserRefresherService
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.summary_ot.SummaryOTActivity
import com.dalverex.dayworkapp.presentation.summary_work_leave.SummaryWorkLeaveActivity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import com.dalverex.dayworkapp.testing.FreshJobQueues
import com.dalverex.dayworkapp.testing.StandInRule
import com.dalverex.dayworkapp.testing.WorkKeepingJobScheduler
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
class SummaryScreensTest {
    @get:Rule
    val standIns = StandInRule()

    @get:Rule
    val jobs = FreshJobQueues()

    /**
     * The title a screen is expected to show for workId, read from the server's works table.
     */
    private fun workName(workId: Int) =
        StandInServer.store().table("works").find("workID", workId).get("name").asString

    /** The signed-in user as the app keeps it on the device (what sign-in and the user refresher store). */
    private fun signIn() {
        StandIns.signIn("demo-user")
        // Planted before the refresher is queued, so its completion line cannot be missed.
        val log = LogLines.plant()
        UserRefresherService.enqueueWork(RuntimeEnvironment.getApplication())
        Platform.runQueuedJobs(standIns)
        // Blocks until the user refresher reports completion, so the user record exists before any
        // screen opens.
        Platform.waitShown { log.has("Refresh user completed!") }
    }

    /** Opens the screen a work push leads to, with the intent the push built. */
    private fun open(id: Int, vararg data: Pair<String, String>): Activity {
        // Every push carries a title and description derived from its id, for example id 602 gives
        // description Because 602. The caller's type-specific keys are appended after these common
        // ones.
        Platform.push("notificationCenterID" to "$id", "title" to "Result $id", "description" to "Because $id",
            "createdAt" to "2024-03-01T02:00:00Z", *data)
        val intent = Platform.tap(id)
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun okLeadsTo(screen: Activity): Intent {
        // Clicks only once OK is both enabled and visible. nextStartedActivity then pops the
        // intent the click started, or null if it started none.
        Platform.waitShown { screen.findViewById<Button>(ViewIds.btnOk).let { it.isEnabled && it.visibility == View.VISIBLE } }
        screen.findViewById<Button>(ViewIds.btnOk).performClick()
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun eachResultScreenShowsItsUnitAndLeadsToTheWorkOrHome() {
        signIn()
        val log = LogLines.plant()
        // type, work status, unit (demo-user's records), extras
        val cases = listOf(
            listOf("notificationTypeID" to "1", "workStatusID" to "3", "workID" to "2", "workUnitID" to "201"),
            listOf("notificationTypeID" to "1", "workStatusID" to "8", "workID" to "2", "workUnitID" to "204"),
            listOf("notificationTypeID" to "1", "workStatusID" to "10", "workID" to "2", "workUnitID" to "201"),
            listOf("notificationTypeID" to "1", "workStatusID" to "9", "workID" to "2", "workUnitID" to "201"),
            listOf("notificationTypeID" to "11", "otStatusID" to "1", "otWorkingTime" to "17:00 - 19:00", "workID" to "1", "workUnitID" to "104"),
            listOf("notificationTypeID" to "24", "workLeaveStatusID" to "3", "workLeaveWorkingTime" to "10:00 - 15:00", "workID" to "2", "workUnitID" to "204")
        )
        // The index gives each case its own notification id from 600 to 605. For example, the
        // third case uses 602 with work status 10, so it expects the text Because 602.
        cases.forEachIndexed { i, data ->
            val workId = data.toMap().getValue("workID").toInt()
            val screen = open(600 + i, *data.toTypedArray())
            // interview and reserve invitations show the notification's own text
            val shown = if (data.toMap()["workStatusID"] in listOf("9", "10")) "Because ${600 + i}" else workName(workId)
            // The last eight log lines are added to what the wait reports, so a timeout shows
            // recent activity alongside the screen texts.
            Platform.waitShown(seen = { Platform.texts(screen.window.decorView) + log.lines.takeLast(8) }) {
                Platform.texts(screen.window.decorView).contains(shown)
            }
            val next = okLeadsTo(screen)
            // The screen's simple name is the assertion message, so a failure names the case's
            // screen.
            assertEquals(screen.javaClass.simpleName, WorkDetailActivity::class.java.name, next.component!!.className)
            assertEquals(workId, next.getIntExtra("WORK_ID_INTENT_CODE", -1))
        }

        // approved: OK returns to a fresh Home on the My work tab of the unit's period
        val approved = open(610, "notificationTypeID" to "1", "workStatusID" to "6", "workID" to "1", "workUnitID" to "104")
        Platform.waitShown(seen = { Platform.texts(approved.window.decorView) }) { Platform.texts(approved.window.decorView).contains(workName(1)) }
        val home = okLeadsTo(approved)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Either tab index 0 or 1 is accepted; the default -1 fails, which means the extra must be
        // present.
        assertTrue(home.getIntExtra("INTENT_OPTIONAL_TAG", -1) in 0..1)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aResultScreenMarksAnUnreadNotificationReadOnce() {
        signIn()
        // Opened unread from a push, so exactly one mark for id 1 is expected.
        open(1, "notificationTypeID" to "1", "workStatusID" to "3", "workID" to "2", "workUnitID" to "201")
        val marks = Platform.queuedIntents("NotificationUpdateFlagService")
        assertEquals(listOf(1), marks.map { it.getIntExtra("NOTIFICATION_ID_CODE", -1) })
        // Cleared so the check below sees only what the second screen queues.
        Platform.clearQueue()
        // reopened from the notification centre as already read: nothing to mark
        val read = Intent(RuntimeEnvironment.getApplication(), SummaryOTActivity::class.java)
            .putExtras(SummaryOTActivity.createIntent(RuntimeEnvironment.getApplication(), 7, true, 1, 104, "", 1, "", null))
        // An intent built directly rather than from a push; setup must leave the flag queue empty.
        Robolectric.buildActivity(SummaryOTActivity::class.java, read).setup()
        assertTrue(Platform.queuedIntents("NotificationUpdateFlagService").isEmpty())
    }

    @Test
    fun aReusedLeaveSummaryMarksAndOpensTheNewNotification() {
        signIn()
        val leave = listOf("title" to "Leave", "createdAt" to "2024-03-01T02:00:00Z", "notificationTypeID" to "24", "workLeaveStatusID" to "3", "workLeaveWorkingTime" to "10:00 - 15:00")
        Platform.push("notificationCenterID" to "630", "workID" to "2", "workUnitID" to "204", *leave.toTypedArray())
        // The controller is kept so that newIntent can deliver the second tap to this same
        // activity instance.
        val controller = Robolectric.buildActivity(SummaryWorkLeaveActivity::class.java, Platform.tap(630)).setup()
        val screen = controller.get()
        Platform.waitShown { Platform.texts(screen.window.decorView).contains(workName(2)) }
        Platform.clearQueue()
        // a second leave notification tapped while the first summary is still open
        Platform.push("notificationCenterID" to "631", "workID" to "1", "workUnitID" to "104", *leave.toTypedArray())
        // The reused screen must mark only 631, then reload to work 1's name, and its OK must lead
        // to work 1.
        controller.newIntent(Platform.tap(631))
        assertEquals(listOf(631), Platform.queuedIntents("NotificationUpdateFlagService").map { it.getIntExtra("NOTIFICATION_ID_CODE", -1) })
        Platform.waitShown { Platform.texts(screen.window.decorView).contains(workName(1)) }
        assertEquals(1, okLeadsTo(screen).getIntExtra("WORK_ID_INTENT_CODE", -1))
    }

    @Test
    fun overtimeAndLeaveSummariesShowTheRejectionReasonAndRefuseAMissingUnit() {
        signIn()
        // Overtime status 2 carries a remark, and that remark text must appear on the screen.
        val rejected = open(620, "notificationTypeID" to "11", "otStatusID" to "2", "otRejectedRemark" to "Shift full",
            "otWorkingTime" to "17:00 - 19:00", "workID" to "1", "workUnitID" to "104")
        Platform.waitShown { Platform.texts(rejected.window.decorView).contains("Shift full") }

        // Leave status 4 with no working time; the screen must still load the work and show the
        // Reason label.
        val leave = open(621, "notificationTypeID" to "24", "workLeaveStatusID" to "4", "workID" to "2", "workUnitID" to "204")
        Platform.waitShown { Platform.texts(leave.window.decorView).contains(workName(2)) }
        assertTrue(Platform.texts(leave.window.decorView).contains("Reason : "))

        // no unit id: the screen says something went wrong instead of loading
        StandInServer.clearRequests()
        // No workUnitID extra is given here, unlike every other open in this class.
        open(622, "notificationTypeID" to "11", "otStatusID" to "1", "workID" to "1")
        // Waits for a dialog to be showing, then requires that no request path mentions workunit.
        Platform.waitShown { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(StandInServer.requests().none { it.path.contains("workunit") })
    }
}
