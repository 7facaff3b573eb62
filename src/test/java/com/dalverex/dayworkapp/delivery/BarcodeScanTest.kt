/*
 * Runs a porter's hospital case through DeliveryHospitalActivity by scanning codes. Each scan taps
 * a bottom button and waits until the activity has asked LiveBarcodeScanningActivity for a result.
 * It then feeds a code to that request through scanWithCamera. Progress is read from the case's
 * statusID in the StandInServer store: 2 when claimed, 3 after the patient number is prepared, 4
 * once sending starts and 5 once the finishing code is accepted. The server's recorded requests
 * show what the app actually sent.
 */
package com.dalverex.dayworkapp.delivery

import android.content.Intent
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.delivery.DeliveryKit.await
import com.dalverex.dayworkapp.delivery.DeliveryKit.case
import com.dalverex.dayworkapp.delivery.DeliveryKit.claimFirstCase
import com.dalverex.dayworkapp.delivery.DeliveryKit.openWard
import com.dalverex.dayworkapp.delivery.DeliveryKit.scanWithCamera
import com.dalverex.dayworkapp.delivery.DeliveryKit.tapBottom
import com.dalverex.dayworkapp.delivery.DeliveryKit.tapInDialog
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.LiveBarcodeScanningActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** Job 6 by a real scan: the scanner's camera preview runs, ML Kit (stand-in) reads the code, the ward acts on it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DeliveryKit.PHONE)
class BarcodeScanTest {
    @get:Rule
    val standIns = StandInRule()

    private lateinit var activity: DeliveryHospitalActivity

    /** Opens the scanner from the bottom button [label] and points the phone's camera at [code]. */
    private fun scan(code: String, label: Int) {
        // request is filled inside the condition that tapBottom polls, and tapBottom returns only
        // after that condition holds, so request!! below always finds the scanner intent.
        var request: Intent? = null
        standIns.tapBottom(activity, label) {
            request = shadowOf(activity).nextStartedActivityForResult?.intent
            request?.component?.className == LiveBarcodeScanningActivity::class.java.name
        }
        standIns.scanWithCamera(activity, request!!, code)
    }

    @Test
    fun aScannedPatientNumberPreparesTheCaseAndTheHospitalsCodeFinishesIt() {
        activity = standIns.openWard("porter-7")
        standIns.claimFirstCase(activity)
        // the wristband's code: the hospital's HN pattern finds the patient number in it
        scan("HN650012345", R.string.label_scan_patient_case)
        // The case reaches 3 only after the prepare request succeeds; the dialog then confirms the
        // code.
        standIns.await({ case(1) }) { case(1).get("statusID").asInt == 3 }
        standIns.await({ DeliveryKit.dialog()?.let { DeliveryKit.texts(it) } }) { DeliveryKit.dialogSays(activity.getString(R.string.label_hn_code_correct)) }
        // Only the digits after the HN pattern are sent: HN650012345 gives 650012345. single()
        // also shows that the prepare call went out exactly once.
        assertEquals("650012345", StandInServer.requests("POST", "v2/hospital-case/prepare").single().json().asJsonObject.get("hospitalNumber").asString)

        standIns.tapBottom(activity, R.string.label_start_sending_patient) { DeliveryKit.dialog()?.findViewById<TextView>(ViewIds.tvProceed) != null }
        // Starting to send the patient first asks for confirmation, and tvProceed accepts it.
        standIns.tapInDialog(ViewIds.tvProceed)
        standIns.await({ case(1) }) { case(1).get("statusID").asInt == 4 }
        // at the destination the hospital's evaluation code is scanned: the case is done
        scan("SUKJAI-EVAL-2024", R.string.label_scan_to_finish_patient_case)
        standIns.await({ case(1) }) { case(1).get("statusID").asInt == 5 }
        // The last done-by-qr request carries the scanned code exactly as read.
        assertEquals("SUKJAI-EVAL-2024", StandInServer.requests().last { it.path.endsWith("v3/hospital-case/done-by-qr") }.json().asJsonObject.get("qrCode").asString)
    }

    @Test
    fun aScannedCodeThatFitsNoNumberPatternIsReported() {
        activity = standIns.openWard("porter-8")
        standIns.claimFirstCase(activity)
        scan("WARD-7", R.string.label_scan_patient_case)
        standIns.await({ DeliveryKit.dialog()?.let { DeliveryKit.texts(it) } }) {
            DeliveryKit.dialogSays(activity.getString(R.string.label_edit_patient_case_pattern_not_correct))
        }
        // A code that fits no pattern is stored as a pattern report with its raw text. The case
        // stays claimed at status 2.
        assertEquals("WARD-7", StandInServer.store().table("patternReports").all().single().get("rawBarcodeScanned").asString)
        assertEquals(2, case(1).get("statusID").asInt)
    }
}
