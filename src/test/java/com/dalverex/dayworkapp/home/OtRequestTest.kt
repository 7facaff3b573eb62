/*
 * Drives the overtime request flow in Robolectric. Each test places unit 105 tomorrow, opens Home,
 * goes to My work and picks "Request overtime" from the job menu, then works the OTManagerActivity
 * form. Results are read from the server's userOTs table through ots(), and waitUntil polls
 * because sending ends after the click returns. The first test creates, edits and cancels one
 * request in that order on the same row. The second checks the form's refusal order, and the third
 * seeds an open request and expects Home to refuse a new one.
 */
package com.dalverex.dayworkapp.home

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.home.HomeTesting.T
import com.dalverex.dayworkapp.home.HomeTesting.clickId
import com.dalverex.dayworkapp.home.HomeTesting.dialogView
import com.dalverex.dayworkapp.home.HomeTesting.table
import com.dalverex.dayworkapp.presentation.ot.OTManagerActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OtRequestTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * The tests watch only rows with userWorkID 4. The create and edit steps call single(), so a
     * second row for that work fails them.
     */
    private fun ots() = table("userOTs").where("userWorkID", 4)

    @Test
    fun anOvertimeRequestIsCreatedChangedAndCancelled() {
        HomeTesting.unitTomorrow(105)
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        HomeTesting.jobMenu(standIns, home, "Request overtime")
        var ot = HomeTesting.next(home, OTManagerActivity::class.java)
        // The start is filled in before any pick, so only the end needs choosing.
        assertEquals("17:00", ot.findViewById<android.widget.TextView>(R.id.tvOTStart).text.toString())
        // An end of 19:00 against the 17:00 start gives the two hours checked below.
        HomeTesting.pickTime(standIns, ot, ot.findViewById(R.id.clTimeEnd), 19, 0)
        HomeTesting.type(ot.findViewById(R.id.stvOTReason), "Stock count")
        clickId(standIns, ot.window.decorView, R.id.tvAttachOTPhoto)
        HomeTesting.photoFromChooser(standIns, ot)
        clickId(standIns, ot.window.decorView, R.id.btnOk)
        standIns.waitUntil(T) { ots().isNotEmpty() }
        val created = ots().single()
        assertEquals("Stock count", created.get("remark").asString)
        // 17:00 to 19:00 is 2 × 3600 = 7200 seconds. It is compared on the stored instants, not on
        // the shown text.
        assertEquals(2 * 3600L, java.time.Duration.between(java.time.Instant.parse(created.get("startDatetime").asString), java.time.Instant.parse(created.get("endDatetime").asString)).seconds)
        assertTrue(created.get("imageUrl").asString.contains("/ot/"))
        // Dismissing the success dialog ends the form, which the next line checks.
        HomeTesting.click(standIns, dialogView(), "OK")
        assertTrue(ot.isFinishing)

        // the unit in My work now shows the request; its edit opens the request again
        clickId(standIns, home.findViewById(R.id.rvTodoWorks), R.id.tvEditOT)
        ot = HomeTesting.next(home, OTManagerActivity::class.java)
        assertEquals("19:00", ot.findViewById<android.widget.TextView>(R.id.tvOTEnd).text.toString())
        HomeTesting.pickTime(standIns, ot, ot.findViewById(R.id.clTimeEnd), 20, 0)
        clickId(standIns, ot.window.decorView, R.id.btnOk)
        // A change needs a second confirmation through the dialog's proceed button before it is
        // sent.
        clickId(standIns, dialogView(), R.id.tvProceed)
        // The stored end differing from the created one means the 20:00 pick reached the server.
        standIns.waitUntil(T) { ots().single().get("endDatetime").asString != created.get("endDatetime").asString }
        HomeTesting.click(standIns, dialogView(), "OK")

        clickId(standIns, home.findViewById(R.id.rvTodoWorks), R.id.tvEditOT)
        ot = HomeTesting.next(home, OTManagerActivity::class.java)
        clickId(standIns, ot.window.decorView, R.id.tvCancelOTRequest)
        // Cancelling is confirmed the same way as a change.
        clickId(standIns, dialogView(), R.id.tvProceed)
        // cancelled: the record holds no request any more
        standIns.waitUntil(T) { ots().single().get("otStatusID").asInt == 0 }
        HomeTesting.click(standIns, dialogView(), "OK")
        // The Edit link leaves the unit's row once Home reflects the cancel.
        standIns.waitUntil(T) { HomeTesting.withText(home.findViewById(R.id.rvTodoWorks), "Edit").isEmpty() }
    }

    @Test
    fun theFormRefusesAMissingPeriodReasonOrPhotoAndSendsNothing() {
        HomeTesting.unitTomorrow(105)
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        HomeTesting.jobMenu(standIns, home, "Request overtime")
        val ot = HomeTesting.next(home, OTManagerActivity::class.java)
        val ok = ot.findViewById<android.view.View>(R.id.btnOk)
        // Presses go straight to the button. The messages come in the order period, reason, photo,
        // so each step fills only the field the last message asked for.
        ok.performClick()
        HomeTesting.dialogShows(standIns, ot.getString(R.string.label_ot_please_choose_your_ot_period_time))
        HomeTesting.pickTime(standIns, ot, ot.findViewById(R.id.clTimeEnd), 19, 0)
        ok.performClick()
        HomeTesting.dialogShows(standIns, ot.getString(R.string.label_ot_request_reason_not_found))
        HomeTesting.type(ot.findViewById(R.id.stvOTReason), "Stock count")
        ok.performClick()
        HomeTesting.dialogShows(standIns, ot.getString(R.string.label_ot_request_photo_not_found))
        // None of the refused presses reached the create endpoint.
        assertTrue(standin.server.StandInServer.requests("POST", "v3/userot/create").isEmpty())
    }

    @Test
    fun aUnitWithAnOpenRequestCannotTakeAnother() {
        HomeTesting.unitTomorrow(105)
        // An open request (otStatusID 1) from 17:00 to 19:00 tomorrow on the same userWorkID is
        // seeded before Home starts.
        HomeTesting.seed("userOTs", "userOtID" to 90, "uid" to HomeTesting.USER, "userWorkID" to 4, "otStatusID" to 1,
            "startDatetime" to HomeTesting.tomorrowAt(17), "endDatetime" to HomeTesting.tomorrowAt(19), "remark" to "Stock count", "imageUrl" to "http://127.0.0.1/ot/a.png", "latestUpdateAt" to java.time.Instant.now().toString())
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        HomeTesting.jobMenu(standIns, home, "Request overtime")
        HomeTesting.dialogShows(standIns, home.getString(R.string.label_unable_to_request_ot_title))
        // Only the refusal dialog appears: Home started no activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(home).nextStartedActivity)
    }
}
