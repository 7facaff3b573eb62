/*
 * Exercises leave requests for unit 105 on userWorkID 4: creating, editing and cancelling one
 * through WorkLeaveManagerActivity, the form's refusals, and the block on a second open request.
 * Each test moves unit 105 to tomorrow 08:00 to 17:00, so the leave falls in a future unit. The
 * form is reached through the job menu's "Request leave" and a proceed dialog, and
 * HomeTesting.next builds the activity Home started. Results are read back from the workLeaves
 * table, where hours() turns a row's start and end into whole hours.
 */
package com.dalverex.dayworkapp.home

import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.home.HomeTesting.T
import com.dalverex.dayworkapp.home.HomeTesting.clickId
import com.dalverex.dayworkapp.home.HomeTesting.dialogView
import com.dalverex.dayworkapp.home.HomeTesting.table
import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveManagerActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class LeaveRequestTest {
    @get:Rule
    val standIns = StandInRule()

    private fun leaves() = table("workLeaves").where("userWorkID", 4)

    /**
     * Duration.toHours truncates; 13:00 to 17:00 gives 4.
     */
    private fun hours(row: com.google.gson.JsonObject) = java.time.Duration.between(
        Instant.parse(row.get("workLeaveStart").asString), Instant.parse(row.get("workLeaveEnd").asString)).toHours()

    @Test
    fun aLeaveRequestIsCreatedChangedAndCancelled() {
        HomeTesting.unitTomorrow(105)
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        HomeTesting.jobMenu(standIns, home, "Request leave")
        // The proceed dialog comes before the form; next() then checks that the started activity
        // is the form and builds it.
        clickId(standIns, dialogView(), R.id.tvProceed)
        var leave = HomeTesting.next(home, WorkLeaveManagerActivity::class.java)
        // A new request starts at the unit's start time.
        assertEquals("08:00", leave.findViewById<TextView>(R.id.tvLeaveStart).text.toString())
        // This choice is what makes the row's workLeaveTypeID 2 below.
        leave.findViewById<android.view.View>(R.id.cbWorkLeaveTypeSick).performClick()
        HomeTesting.pickTime(standIns, leave, leave.findViewById(R.id.clTimeStart), 13, 0)
        HomeTesting.pickTime(standIns, leave, leave.findViewById(R.id.clTimeEnd), 17, 0)
        HomeTesting.type(leave.findViewById(R.id.stvLeaveReason), "Fever")
        clickId(standIns, leave.window.decorView, R.id.tvAttachLeavePhoto)
        HomeTesting.takePhoto(standIns, leave)
        clickId(standIns, leave.window.decorView, R.id.btnOk)
        standIns.waitUntil(T) { leaves().isNotEmpty() }
        val created = leaves().single()
        assertEquals(2, created.get("workLeaveTypeID").asInt)
        assertEquals(2, created.get("workLeaveStatusID").asInt)
        assertEquals("Fever", created.get("requestingRemark").asString)
        // 13:00 to 17:00 is 4 hours.
        assertEquals(4, hours(created))
        HomeTesting.click(standIns, dialogView(), "OK")
        // After the success "OK" the form finishes itself.
        assertTrue(leave.isFinishing)

        // the unit in My work shows the request; its edit opens it again
        clickId(standIns, home.findViewById(R.id.rvTodoWorks), R.id.tvEditLeave)
        leave = HomeTesting.next(home, WorkLeaveManagerActivity::class.java)
        assertEquals("13:00", leave.findViewById<TextView>(R.id.tvLeaveStart).text.toString())
        HomeTesting.pickTime(standIns, leave, leave.findViewById(R.id.clTimeStart), 15, 0)
        clickId(standIns, leave.window.decorView, R.id.btnOk)
        clickId(standIns, dialogView(), R.id.tvProceed)
        // With the start moved to 15:00 and the end left at 17:00 the length is 2 hours; single()
        // also shows the edit changed the row instead of adding one.
        standIns.waitUntil(T) { hours(leaves().single()) == 2L }
        HomeTesting.click(standIns, dialogView(), "OK")

        clickId(standIns, home.findViewById(R.id.rvTodoWorks), R.id.tvEditLeave)
        leave = HomeTesting.next(home, WorkLeaveManagerActivity::class.java)
        clickId(standIns, leave.window.decorView, R.id.tvCancelLeaveRequest)
        clickId(standIns, dialogView(), R.id.tvProceed)
        // Cancelling keeps the row and only changes its workLeaveStatusID to 1.
        standIns.waitUntil(T) { leaves().single().get("workLeaveStatusID").asInt == 1 }
        HomeTesting.click(standIns, dialogView(), "OK")
    }

    @Test
    fun theFormRefusesNoTypeOrATimeOutsideTheUnitAndSendsNothing() {
        HomeTesting.unitTomorrow(105)
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        HomeTesting.jobMenu(standIns, home, "Request leave")
        clickId(standIns, dialogView(), R.id.tvProceed)
        val leave = HomeTesting.next(home, WorkLeaveManagerActivity::class.java)
        val ok = leave.findViewById<android.view.View>(R.id.btnOk)
        // Submitting without a leave type brings up the choose-type message.
        ok.performClick()
        HomeTesting.dialogShows(standIns, leave.getString(R.string.label_work_leave_please_choose_your_leave_type))
        leave.findViewById<android.view.View>(R.id.cbWorkLeaveTypePersonal).performClick()
        // 07:00 is before the unit's 08:00 start, so this time range is refused.
        HomeTesting.pickTime(standIns, leave, leave.findViewById(R.id.clTimeStart), 7, 0)
        HomeTesting.pickTime(standIns, leave, leave.findViewById(R.id.clTimeEnd), 12, 0)
        ok.performClick()
        HomeTesting.dialogShows(standIns, leave.getString(R.string.label_leave_request_date_start_more_than_end))
        // Neither refusal sent a create request to the server.
        assertTrue(standin.server.StandInServer.requests("POST", "v5/workleave/create").isEmpty())
    }

    @Test
    fun aUnitWithAnOpenLeaveCannotTakeAnother() {
        HomeTesting.unitTomorrow(105)
        // This open request for tomorrow 09:00 to 10:00 sits on the same userWorkID 4 and unit
        // 105.
        HomeTesting.seed("workLeaves", "userWorkLeaveID" to 90, "uid" to HomeTesting.USER, "userWorkID" to 4, "workLeaveStatusID" to 2,
            "workLeaveTypeID" to 1, "workLeaveStart" to HomeTesting.tomorrowAt(9), "workLeaveEnd" to HomeTesting.tomorrowAt(10), "requestingRemark" to "Dentist",
            "workUnitID" to 105, "workID" to 1, "coinsDeducted" to 0, "wholeTime" to false, "imageUrl" to "http://127.0.0.1/leave/a.png", "updatedAt" to java.time.Instant.now().toString())
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        HomeTesting.jobMenu(standIns, home, "Request leave")
        // With that request open, "Request leave" shows the unable-to-request dialog instead of
        // the form.
        HomeTesting.dialogShows(standIns, home.getString(R.string.label_unable_to_request_leave_title))
    }
}
