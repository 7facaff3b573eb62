package com.dalverex.dayworkapp.home

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.home.HomeTesting.T
import com.dalverex.dayworkapp.home.HomeTesting.table
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView
import com.dalverex.dayworkapp.testing.StandInRule
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FullTimeClockingTest {
    @get:Rule
    val standIns = StandInRule()

    private fun clockings() = table("fullTimeClockings").where("fullTimeRegistrationID", 1).sortedBy { it.get("fullTimeClockingID").asInt }

    /** The full-time card in My work's to-do page, once it offers [action]. */
    private fun card(home: FragmentActivity, action: String): View {
        fun find(v: View): View? = if (v is FullTimeView && HomeTesting.withText(v, action).isNotEmpty()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        standIns.waitUntil(T) { find(home.findViewById(R.id.rvTodoWorks)) != null }
        return find(home.findViewById(R.id.rvTodoWorks))!!
    }

    /** Taps the card's [action], attaches the required photo in the attendance overlay and submits. */
    private fun clock(home: FragmentActivity, action: String, success: Int) {
        HomeTesting.click(standIns, card(home, action), action)
        HomeTesting.submitAttendance(standIns, home)
        HomeTesting.dialogShows(standIns, home.getString(success))
        HomeTesting.clickInDialogs(standIns, "OK")
        standIns.waitUntil(T) { home.supportFragmentManager.findFragmentByTag("Attendance") == null }
    }

    @Test
    fun aWorkingFullTimeJobIsClockedInThenOut() {
        // The company takes demo-user's application on (3 working); the shift runs now, at the unit's place.
        table("fullTimeRegistrations").update("fullTimeRegistrationID", 1) { it.addProperty("fullTimeStatusID", 3) }
        table("fullTimeUnits").update("fullTimeID", 1) {
            it.addProperty("startTime", Instant.now().minusSeconds(60).toString())
            it.addProperty("endTime", Instant.now().plusSeconds(600).toString())
        }
        val home = HomeTesting.startHome(standIns)
        StandIns.setLocation(13.7235, 100.5295)
        HomeTesting.myWork(standIns, home)

        clock(home, "Job check in", R.string.label_check_in_success)
        standIns.waitUntil(T) { clockings().size == 3 }
        val checkIn = clockings().last()
        assertEquals(1, checkIn.get("checkedInOutType").asInt)
        assertEquals(13.7235, checkIn.get("checkedInOutLat").asDouble, 1e-4)

        // the card now offers the check-out, which refers to that check-in
        clock(home, "Job check out", R.string.label_check_out_success)
        standIns.waitUntil(T) { clockings().size == 4 }
        assertEquals(2, clockings().last().get("checkedInOutType").asInt)
        assertEquals(checkIn.get("fullTimeClockingID").asInt, clockings().last().get("referTo").asInt)
        card(home, "Job check in")
    }

    @Test
    fun aLateClockInWhoseReasonTheServerRefusesShowsTheFailure() {
        // demo-user's full-time job is working; the shift began 20 minutes ago, so the clock-in is late
        table("fullTimeRegistrations").update("fullTimeRegistrationID", 1) { it.addProperty("fullTimeStatusID", 3) }
        table("fullTimeUnits").update("fullTimeID", 1) {
            it.addProperty("startTime", Instant.now().minusSeconds(20 * 60).toString())
            it.addProperty("endTime", Instant.now().plusSeconds(600).toString())
        }
        val home = HomeTesting.startHome(standIns)
        StandIns.setLocation(13.7235, 100.5295)
        HomeTesting.myWork(standIns, home)
        HomeTesting.click(standIns, card(home, "Job check in"), "Job check in")
        HomeTesting.submitAttendance(standIns, home)

        // the app asks for a reason; by the time it is sent the clock-in is gone on the server
        standIns.waitUntil(T) { clockings().size == 3 }
        table("fullTimeClockings").remove("fullTimeClockingID", clockings().last().get("fullTimeClockingID").asInt)
        HomeTesting.excuse(standIns, "Traffic jam")
        HomeTesting.dialogShows(standIns, "clocking not found")
    }
}
