/*
 * Covers a porter's case lists in DeliveryHospitalActivity. These are editing a claimed case's
 * hospital number in the edit dialog, the dialog's validation rules, and the list of cases
 * finished today. Each test seeds cases built by case() into openWard and opens the dialog from a
 * row's edit icon. It then checks both the dialog's error text and the update-number requests the
 * server recorded. The helpers look views up again on every call, because dialog() finds the
 * current dialog anew each time.
 */
package com.dalverex.dayworkapp.delivery

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.delivery.DeliveryKit.await
import com.dalverex.dayworkapp.delivery.DeliveryKit.dialog
import com.dalverex.dayworkapp.delivery.DeliveryKit.texts
import com.dalverex.dayworkapp.delivery.DeliveryKit.frames
import com.dalverex.dayworkapp.delivery.DeliveryKit.openWard
import com.dalverex.dayworkapp.delivery.DeliveryKit.scanWithCamera
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.FinishedCasesFragment
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DeliveryKit.PHONE)
class CaseRecordsTest {
    @get:Rule
    val standIns = StandInRule()

    private lateinit var activity: DeliveryHospitalActivity

    /** A case of the porter's in [status] (2 claimed, 5 done at [doneAt]). */
    private fun case(id: Int, number: String, status: Int, doneAt: String? = null) = JsonObject().apply {
        addProperty("hospitalCaseID", id); addProperty("caseNumber", "C24-00$id"); addProperty("hospitalNumber", number)
        addProperty("medicalRecordTypeID", 1); addProperty("statusID", status); addProperty("patientFirstName", "Case $id")
        addProperty("createdAt", LocalDate.now(bangkok).atStartOfDay(bangkok).plusMinutes(id.toLong()).toInstant().toString())
        doneAt?.let { addProperty("doneAt", it); addProperty("star", 4) }
    }

    /**
     * Declared after case() but set when the instance is built, so it is ready before any test
     * calls case().
     */
    private val bangkok = ZoneId.of("Asia/Bangkok")
    private val myCases get() = activity.findViewById<RecyclerView>(ViewIds.rvMyPatientCase)
    private fun edits() = StandInServer.requests("POST", "hospital-case/update-number")
    private fun field() = dialog()!!.findViewById<EditText>(ViewIds.edtPatientHospitalId)
    private fun tap(id: Int) = dialog()!!.findViewById<View>(id).performClick()
    private fun proceed() { tap(ViewIds.tvProceed); standIns.frames() }
    private fun length(type: String, n: String) = activity.getString(R.string.label_edit_patient_case_length_must_be_equal_something, type, n)
    /**
     * Returns null while the error text is hidden, which lets the tests check that tvTryAgain
     * cleared the error.
     */
    private fun error() = dialog()!!.findViewById<TextView>(ViewIds.tvErrorMessage).takeIf { it.isShown }?.text?.toString()

    /** Opens the edit dialog from the claimed case's row in "my cases". */
    private fun openEdit(number: String) {
        // frames() runs inside the condition so the list gets laid out between polls. Otherwise
        // its rows might never appear.
        standIns.await({ texts(myCases) }) { standIns.frames(); texts(myCases).contains(number) }
        // Child 0 is the only row, because the ward holds a single case.
        myCases.getChildAt(0).findViewById<View>(ViewIds.imvEditPatientCase).performClick()
        standIns.await({ dialog() }) { dialog()?.findViewById<View>(ViewIds.edtPatientHospitalId) != null }
    }

    /** The dialog's scan button: the camera reads [code]. */
    private fun scanInDialog(code: String) {
        tap(ViewIds.imvScanQR)
        standIns.scanWithCamera(activity, shadowOf(activity).nextStartedActivityForResult.intent, code)
    }

    @Test
    fun editTheHospitalNumberOfAClaimedCase() {
        activity = standIns.openWard("porter-41", case(41, "650054321", 2))
        openEdit("650054321")
        // A case with medicalRecordTypeID 1 shows the HN- prefix.
        assertEquals("HN-", dialog()!!.findViewById<EditText>(ViewIds.edtPrefixHospitalID).text.toString())
        // Choosing AN is what turns medicalRecordTypeID into 2 in the request below.
        tap(ViewIds.radioAN)
        field().setText("710000042")
        proceed()

        standIns.await({ edits() }) { edits().isNotEmpty() }
        // The body is compared as exact text, so both the key order and the types of the values
        // are fixed.
        assertEquals("""{"hospitalCaseID":41,"hospitalNumber":"710000042","medicalRecordTypeID":2}""", edits().single().body)
        // the list reloads with the new number
        standIns.await({ texts(myCases) }) { standIns.frames(); texts(myCases).contains("710000042") }
    }

    @Test
    fun theDialogRefusesAnEmptyNumberOneOfTheWrongLengthOrAScanFittingNoPatternAndSendsNoUnchangedOne() {
        activity = standIns.openWard("porter-42", case(42, "650054322", 2))
        openEdit("650054322")
        // A field holding only spaces counts as empty, so input is trimmed before it is checked.
        field().setText("   ")
        proceed()
        assertEquals(activity.getString(R.string.label_edit_patient_case_hospital_id_is_empty), error())
        tap(ViewIds.tvTryAgain)
        assertEquals(null, error())

        // HN and AN take 9 digits, VN 12 (the hospital's config)
        field().setText("65005432")
        // Eight digits fail the 9 required for HN.
        proceed()
        assertEquals(length("HN", "9"), error())
        tap(ViewIds.tvTryAgain)
        tap(ViewIds.radioVN)
        field().setText("650054322")
        proceed()
        // The same 9 digits now fail, because the length rule follows the selected type and VN
        // needs 12.
        assertEquals(length("VN", "12"), error())
        tap(ViewIds.tvTryAgain)
        // a scanned code that fits none of the hospital's number patterns
        scanInDialog("WARD-7")
        // The scan result reaches the dialog asynchronously, so the test waits for the pattern
        // error.
        standIns.await({ error() }) { standIns.frames(); error() == activity.getString(R.string.label_edit_patient_case_pattern_not_correct) }
        tap(ViewIds.tvTryAgain)

        // back to the number and type the case has: the dialog closes without a request
        tap(ViewIds.radioHN)
        proceed()
        // Settling gives any request time to go out before the count below asserts that none did.
        standIns.settle(300)
        assertEquals(null, dialog())
        assertEquals(0, edits().size)
    }

    @Test
    fun finishedCasesListTodaysDoneCasesLatestFirst() {
        val today = LocalDate.now(bangkok).atStartOfDay(bangkok)
        fun at(minute: Long) = today.plusMinutes(minute).toInstant().toString()
        // listed by the ward oldest first; one still claimed
        activity = standIns.openWard("porter-43", case(43, "650000043", 5, at(10)), case(44, "650000044", 5, at(30)),
            case(45, "650000045", 5, at(20)), case(46, "650000046", 2))
        val count = activity.findViewById<TextView>(ViewIds.tvFinishCount)
        val label = activity.getString(R.string.label_delivery_job_completed)
        // Only the three cases with status 5 are counted; case 46 is still claimed.
        standIns.await({ count.text }) { count.text == "$label 3" }
        count.performClick()
        standIns.frames()

        // The finished list is a fragment found by the tag of its class's simple name.
        val finished = activity.supportFragmentManager.findFragmentByTag(FinishedCasesFragment::class.java.simpleName)!!.requireView()
        val list = finished.findViewById<RecyclerView>(ViewIds.rvFinishedCases)
        standIns.await({ texts(list) }) { standIns.frames(); list.adapter!!.itemCount == 3 }
        // row by row: the rows are tall
        val numbers = (0 until 3).map { i ->
            list.scrollToPosition(i); standIns.frames()
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(ViewIds.tvCaseQueueId).text.toString()
        }
        // Latest done first: case 44 at minute 30, case 45 at minute 20, case 43 at minute 10.
        assertEquals(listOf("C24-0044", "C24-0045", "C24-0043"), numbers)
        assertEquals("$label 3", finished.findViewById<TextView>(ViewIds.tvFinishCount).text.toString())
    }
}
