package com.dalverex.dayworkapp.delivery

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.delivery.DeliveryKit.await
import com.dalverex.dayworkapp.delivery.DeliveryKit.frames
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.FinishedCasesFragment
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    /** As PatientCasesTest.openWard, with the porter's [cases] seeded. */
    private fun openWard(uid: String, vararg cases: JsonObject) {
        DeliveryKit.phone(uid)
        val store = StandInServer.store()
        store.table("userHospitals").insert(JsonObject().apply {
            addProperty("userHospitalID", 90); addProperty("uid", uid); addProperty("hospitalID", 1); addProperty("loggedOut", false)
        })
        store.table("hospitalClockings").insert(JsonObject().apply {
            addProperty("userClockingID", 1); addProperty("uid", uid); addProperty("checkedInOutType", 1)
            addProperty("userHospitalID", 90)
            addProperty("checkedInOutAt", java.time.Instant.now().minusSeconds(600).toString())
        })
        cases.forEach { c -> store.table("hospitalCases").insert(c.apply { addProperty("hospitalID", 1); addProperty("transporterUid", uid) }) }
        activity = DeliveryKit.launch(DeliveryHospitalActivity::class.java) { DeliveryHospitalActivity.launch(it) }
        val manage = activity.findViewById<TextView>(ViewIds.tvManageAttendance)
        standIns.await({ DeliveryKit.texts(activity.window.decorView) }) { manage.text == activity.getString(R.string.label_job_check_out) }
    }

    /** A case of the porter's in [status] (2 claimed, 5 done at [doneAt]). */
    private fun case(id: Int, number: String, status: Int, doneAt: String? = null) = JsonObject().apply {
        addProperty("hospitalCaseID", id); addProperty("caseNumber", "C24-00$id"); addProperty("hospitalNumber", number)
        addProperty("medicalRecordTypeID", 1); addProperty("statusID", status); addProperty("patientFirstName", "Case $id")
        addProperty("createdAt", LocalDate.now(bangkok).atStartOfDay(bangkok).plusMinutes(id.toLong()).toInstant().toString())
        doneAt?.let { addProperty("doneAt", it); addProperty("star", 4) }
    }

    private val bangkok = ZoneId.of("Asia/Bangkok")
    private val myCases get() = activity.findViewById<RecyclerView>(ViewIds.rvMyPatientCase)
    private fun edits() = StandInServer.requests("POST", "hospital-case/update-number")
    private fun field() = DeliveryKit.dialog()!!.findViewById<EditText>(ViewIds.edtPatientHospitalId)
    private fun proceed() { DeliveryKit.dialog()!!.findViewById<View>(ViewIds.tvProceed).performClick(); standIns.frames() }
    private fun error() = DeliveryKit.dialog()!!.findViewById<TextView>(ViewIds.tvErrorMessage).takeIf { it.isShown }?.text?.toString()

    /** Opens the edit dialog from the claimed case's row in "my cases". */
    private fun openEdit(number: String) {
        standIns.await({ DeliveryKit.texts(myCases) }) { standIns.frames(); DeliveryKit.texts(myCases).contains(number) }
        myCases.getChildAt(0).findViewById<View>(ViewIds.imvEditPatientCase).performClick()
        standIns.await({ DeliveryKit.dialog() }) { DeliveryKit.dialog()?.findViewById<View>(ViewIds.edtPatientHospitalId) != null }
    }

    @Test
    fun editTheHospitalNumberOfAClaimedCase() {
        openWard("porter-41", case(41, "650054321", 2))
        openEdit("650054321")
        assertEquals("HN-", DeliveryKit.dialog()!!.findViewById<EditText>(ViewIds.edtPrefixHospitalID).text.toString())
        DeliveryKit.dialog()!!.findViewById<View>(ViewIds.radioAN).performClick()
        field().setText("710000042")
        proceed()

        standIns.await({ edits() }) { edits().size == 1 }
        val sent = edits().single().json().asJsonObject
        assertEquals(listOf(41, "710000042", 2), listOf(sent.get("hospitalCaseID").asInt, sent.get("hospitalNumber").asString, sent.get("medicalRecordTypeID").asInt))
        // the list reloads with the new number
        standIns.await({ DeliveryKit.texts(myCases) }) { standIns.frames(); DeliveryKit.texts(myCases).contains("710000042") }
    }

    @Test
    fun theDialogRefusesAnEmptyNumberOrOneOfTheWrongLengthAndSendsNoUnchangedOne() {
        openWard("porter-42", case(42, "650054322", 2))
        openEdit("650054322")
        val form = DeliveryKit.dialog()!!.findViewById<View>(ViewIds.root)

        field().setText("   ")
        proceed()
        assertEquals(activity.getString(R.string.label_edit_patient_case_hospital_id_is_empty), error())
        DeliveryKit.dialog()!!.findViewById<View>(ViewIds.tvTryAgain).performClick()
        assertTrue(form.isShown && error() == null)

        // HN and AN take 9 digits, VN 12 (the hospital's config)
        field().setText("65005432")
        proceed()
        assertEquals(activity.getString(R.string.label_edit_patient_case_length_must_be_equal_something, "HN", "9"), error())
        DeliveryKit.dialog()!!.findViewById<View>(ViewIds.tvTryAgain).performClick()
        DeliveryKit.dialog()!!.findViewById<View>(ViewIds.radioVN).performClick()
        field().setText("650054322")
        proceed()
        assertEquals(activity.getString(R.string.label_edit_patient_case_length_must_be_equal_something, "VN", "12"), error())
        DeliveryKit.dialog()!!.findViewById<View>(ViewIds.tvTryAgain).performClick()

        // back to the number and type the case has: the dialog closes without a request
        DeliveryKit.dialog()!!.findViewById<View>(ViewIds.radioHN).performClick()
        proceed()
        standIns.settle(300)
        assertEquals(null, DeliveryKit.dialog())
        assertEquals(0, edits().size)
    }

    @Test
    fun finishedCasesListTodaysDoneCasesLatestFirst() {
        val today = LocalDate.now(bangkok).atStartOfDay(bangkok)
        fun at(minute: Long) = today.plusMinutes(minute).toInstant().toString()
        // seeded (and listed by the ward) oldest first; one still claimed, one done yesterday
        openWard("porter-43", case(43, "650000043", 5, at(10)), case(44, "650000044", 5, at(30)),
            case(45, "650000045", 5, at(20)), case(46, "650000046", 2), case(47, "650000047", 5, at(-60)))
        val count = activity.findViewById<TextView>(ViewIds.tvFinishCount)
        val label = activity.getString(R.string.label_delivery_job_completed)
        standIns.await({ count.text }) { count.text == "$label 3" }
        count.performClick()
        standIns.frames()

        val finished = activity.supportFragmentManager.findFragmentByTag(FinishedCasesFragment::class.java.simpleName)!!.requireView()
        val list = finished.findViewById<RecyclerView>(ViewIds.rvFinishedCases)
        standIns.await({ DeliveryKit.texts(list) }) { standIns.frames(); list.adapter!!.itemCount == 3 }
        // row by row: the rows are tall
        val numbers = (0 until 3).map { i ->
            list.scrollToPosition(i); standIns.frames()
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(ViewIds.tvCaseQueueId).text.toString()
        }
        assertEquals(listOf("C24-0044", "C24-0045", "C24-0043"), numbers)
        assertEquals("$label 3", finished.findViewById<TextView>(ViewIds.tvFinishCount).text.toString())
    }
}
