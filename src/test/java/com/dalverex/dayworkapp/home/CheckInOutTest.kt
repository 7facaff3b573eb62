/*
 * Robolectric tests of check-in and check-out for a day-work unit from My work's to-do list, each
 * checking the userWorks row 4 that the server keeps. A late check-in and an early check-out each
 * need a photo and an excuse, and both excuses are stored. An excuse is refused once the row is
 * gone. A check-in without its photo fails, and one made on time needs no excuse. Unit start times
 * are set relative to now with HomeTesting.unitAt, so whether a check-in counts as late depends on
 * when the test runs.
 */
package com.dalverex.dayworkapp.home

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.home.HomeTesting.T
import com.dalverex.dayworkapp.home.HomeTesting.clickId
import com.dalverex.dayworkapp.home.HomeTesting.table
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A tall screen lays out more rows of the to-do list, so their buttons can be found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CheckInOutTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * The !! fails the test if the row is missing, as it is after the refusal test removes it.
     */
    private fun record() = table("userWorks").find("userWorkID", 4)!!

    /** Opens the attendance overlay from the unit's [action] in My work, attaches a photo and submits. */
    private fun attend(home: androidx.fragment.app.FragmentActivity, action: String) {
        // Taps the action text in the list, then attaches a photo in the overlay and submits.
        HomeTesting.click(standIns, home.findViewById(R.id.rvTodoWorks), action)
        HomeTesting.submitAttendance(standIns, home)
    }

    @Test
    fun aLateCheckInAndAnEarlyCheckOutWithPhotosAndExcuses() {
        // Unit 105 started 30 minutes ago, so the check-in is late and asks for an excuse.
        HomeTesting.unitAt(105, -30)
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        attend(home, "Job check in")
        HomeTesting.excuse(standIns, "Bus broke down")
        // The excuse is stored asynchronously, so the test polls the row until it has one.
        standIns.waitUntil(T) { record().has("checkedInInfo") }
        val r = record()
        assertEquals("Bus broke down", r.get("checkedInInfo").asString)
        assertTrue(r.get("checkedInStatus").asBoolean)
        // Matches the location that startHome sets.
        assertEquals(13.6683, r.get("checkedInLat").asDouble, 1e-4)
        assertTrue(r.get("checkedInImageUrl").asString.isNotEmpty())
        HomeTesting.clickInDialogs(standIns, "OK")
        // The next action waits until the overlay has closed.
        standIns.waitUntil(T) { home.supportFragmentManager.findFragmentByTag("Attendance") == null }

        // the unit now offers the check-out, early: another excuse
        attend(home, "Job check out")
        // The unit runs for eight hours, so checking out now is early and needs another excuse.
        HomeTesting.excuse(standIns, "Feeling sick")
        standIns.waitUntil(T) { record().has("checkedOutInfo") }
        assertTrue(record().get("checkedOutStatus").asBoolean)
        HomeTesting.clickInDialogs(standIns, "OK")
    }

    @Test
    fun aLateCheckInWhoseExcuseTheServerRefusesShowsTheFailure() {
        HomeTesting.unitAt(105, -30)
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        attend(home, "Job check in")
        // by the time the excuse is sent the record is gone on the server
        standIns.waitUntil(T) { record().get("checkedInStatus").asBoolean }
        // Removing the row now makes the server refuse the excuse that follows.
        table("userWorks").remove("userWorkID", 4)
        HomeTesting.excuse(standIns, "Bus broke down")
        // The dialog shows the server's own refusal message.
        HomeTesting.dialogShows(standIns, "user work 4 not found")
    }

    @Test
    fun aCheckInWithoutTheRequiredPhotoIsRefusedThenOneOnTimeNeedsNoExcuse() {
        // Starting ten minutes from now makes the check-in on time.
        HomeTesting.unitAt(105, 10)
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        HomeTesting.click(standIns, home.findViewById(R.id.rvTodoWorks), "Job check in")
        standIns.waitUntil(T) { home.supportFragmentManager.findFragmentByTag("Attendance")?.view != null }
        val overlay = home.supportFragmentManager.findFragmentByTag("Attendance")!!.requireView()
        // Submitting without a photo must fail and leave the row unchanged.
        clickId(standIns, overlay, R.id.btnCheckInCheckOut)
        HomeTesting.dialogShows(standIns, home.getString(R.string.label_failed))
        assertTrue(!record().get("checkedInStatus").asBoolean)

        clickId(standIns, overlay, R.id.tvAttachPhoto)
        HomeTesting.takePhoto(standIns, home)
        // the button drops taps within a second of the last one (main-looper clock)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        clickId(standIns, overlay, R.id.btnCheckInCheckOut)
        standIns.waitUntil(T) { record().get("checkedInStatus").asBoolean }
        // An on-time check-in does not require an excuse.
        assertTrue(!record().get("checkedInInfoRequired").asBoolean)
        HomeTesting.dialogShows(standIns, home.getString(R.string.label_check_in_success))
    }
}
