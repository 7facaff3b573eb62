/*
 * Walks a porter through ward cases by typing codes into the scanner's manual entry instead of
 * using the camera. One test claims case 1 and moves it through statusID 2, 3, 4 and 5: it matches
 * the patient's number, starts the send and finishes by the case number, checking the porter's
 * status label at each step. The other test shows that a wrong or short number leaves the case
 * claimed. scanByHand is the shared path: tap the bottom button, open the scanner the app asked
 * for, type the code and hand the scanner's result back.
 */
package com.dalverex.dayworkapp.delivery

import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.delivery.DeliveryKit.await
import com.dalverex.dayworkapp.delivery.DeliveryKit.case
import com.dalverex.dayworkapp.delivery.DeliveryKit.claimFirstCase
import com.dalverex.dayworkapp.delivery.DeliveryKit.openWard
import com.dalverex.dayworkapp.delivery.DeliveryKit.statusReads
import com.dalverex.dayworkapp.delivery.DeliveryKit.tapBottom
import com.dalverex.dayworkapp.delivery.DeliveryKit.tapInDialog
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.LiveBarcodeScanningActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DeliveryKit.PHONE)
class PatientCasesTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * Each test sets this before scanByHand, which reads it.
     */
    private lateinit var activity: DeliveryHospitalActivity

    /** Opens the scanner from the bottom button [label] and types [code] in its manual entry (field [field]). */
    private fun scanByHand(code: String, label: Int = R.string.label_scan_patient_case, field: Int = R.id.edtManualEntryCode) {
        var request: android.content.Intent? = null
        standIns.tapBottom(activity, label) {
            // Drains started-for-result intents until one is the scanner. firstOrNull stops there,
            // and any intents before it are dropped.
            generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == LiveBarcodeScanningActivity::class.java.name }?.let { request = it }
            // The tapping stops once the scanner request is found.
            request != null
        }
        val scanner = Robolectric.buildActivity(LiveBarcodeScanningActivity::class.java, request).setup().get()
        // tvScanningHelper opens the manual entry dialog that the next line types into.
        scanner.findViewById<TextView>(R.id.tvScanningHelper).performClick()
        // dialog()!! fails if no dialog shows right after the tap.
        DeliveryKit.dialog()!!.findViewById<EditText>(field).setText(code)
        standIns.tapInDialog(R.id.tvProceed)
        val scanned = shadowOf(scanner)
        // Polls until the scanner has set a result; its code and intent are then passed back
        // unchanged.
        standIns.waitUntil { scanned.resultIntent != null }
        shadowOf(activity).receiveResult(request, scanned.resultCode, scanned.resultIntent)
    }

    @Test
    fun claimScanTheMatchingCodeSendAndFinishACase() {
        activity = standIns.openWard("porter-5")
        standIns.claimFirstCase(activity)
        standIns.statusReads(activity, R.string.label_delivery_hospital_case_claimed)

        // For example, 650012345 has nine digits and matches the claimed case, so statusID goes
        // from 2 to 3.
        scanByHand("650012345")
        standIns.await({ case(1) }) { case(1).get("statusID").asInt == 3 }
        standIns.statusReads(activity, R.string.label_delivery_hospital_preparing)
        standIns.await({ DeliveryKit.dialog()?.let { DeliveryKit.texts(it) } }) { DeliveryKit.dialogSays(activity.getString(R.string.label_hn_code_correct)) }

        standIns.tapBottom(activity, R.string.label_start_sending_patient) { DeliveryKit.dialog()?.findViewById<TextView>(ViewIds.tvProceed) != null }
        standIns.tapInDialog(ViewIds.tvProceed)
        standIns.await({ case(1) }) { case(1).get("statusID").asInt == 4 }
        standIns.statusReads(activity, R.string.label_delivery_hospital_sending)

        // the hospital evaluates cases: the case finishes by its code (typed: the case number)
        scanByHand("C24-0001", R.string.label_scan_to_finish_patient_case, R.id.edtDepartmentUniqueCode)
        standIns.await({ case(1) }) { case(1).get("statusID").asInt == 5 }
        standIns.statusReads(activity, R.string.label_delivery_hospital_standby)
        // last picks the newest done request, whatever came before it.
        val done = StandInServer.requests().last { it.path.endsWith("v3/hospital-case/done-by-qr") }
        assertEquals("C24-0001", done.json().asJsonObject.get("referenceCode").asString)
    }

    @Test
    fun aWrongCodeOrANumberOfTheWrongLengthIsRefused() {
        activity = standIns.openWard("porter-6")
        standIns.claimFirstCase(activity)

        // another patient's number: the ward answers "not matched", the case stays claimed
        scanByHand("640098765")
        standIns.await({ DeliveryKit.dialog()?.let { DeliveryKit.texts(it) } }) { DeliveryKit.dialogSays(activity.getString(R.string.label_hn_not_correct)) }
        // Every shown dialog is dismissed, so dialog() finds only the next answer.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // the hospital's HN has 9 digits: a shorter number is refused before any match
        scanByHand("65001")
        standIns.await({ DeliveryKit.dialog()?.let { DeliveryKit.texts(it) } }) {
            // Two prepare requests mean the short number was sent as well, and a dialog must be
            // showing.
            StandInServer.requests("POST", "v2/hospital-case/prepare").map { it.status }.size == 2 && DeliveryKit.dialog() != null
        }
        // Neither attempt moves the case past claimed, which is statusID 2.
        assertEquals(2, case(1).get("statusID").asInt)
        // Both numbers reach the prepare call, in the order they were typed.
        assertEquals(listOf("640098765", "65001"), StandInServer.requests("POST", "v2/hospital-case/prepare").map { it.json().asJsonObject.get("hospitalNumber").asString })
    }
}
