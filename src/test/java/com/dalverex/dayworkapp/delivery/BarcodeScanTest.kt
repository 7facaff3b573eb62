package com.dalverex.dayworkapp.delivery

import android.content.Intent
import android.hardware.Camera
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.delivery.DeliveryKit.await
import com.dalverex.dayworkapp.delivery.DeliveryKit.frames
import com.dalverex.dayworkapp.delivery.DeliveryKit.tapInDialog
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.LiveBarcodeScanningActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import standin.StandIns
import standin.server.StandInServer

/** Job 6 by a real scan: the scanner's camera preview runs, ML Kit (stand-in) reads the code, the ward acts on it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DeliveryKit.PHONE)
class BarcodeScanTest {
    @get:Rule
    val standIns = StandInRule()

    private lateinit var activity: DeliveryHospitalActivity

    /** A clocked-in porter (seeded, as in PatientCasesTest) on the ward screen, holding case 1. */
    private fun claimCase(uid: String) {
        DeliveryKit.phone(uid)
        // the phone's back camera, mounted sideways as on most phones
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val store = StandInServer.store()
        store.table("userHospitals").insert(JsonObject().apply {
            addProperty("userHospitalID", 90); addProperty("uid", uid); addProperty("hospitalID", 1); addProperty("loggedOut", false)
        })
        store.table("hospitalClockings").insert(JsonObject().apply {
            addProperty("userClockingID", 1); addProperty("uid", uid); addProperty("checkedInOutType", 1); addProperty("userHospitalID", 90)
            addProperty("checkedInOutAt", java.time.Instant.now().minusSeconds(600).toString())
        })
        activity = DeliveryKit.launch(DeliveryHospitalActivity::class.java) { DeliveryHospitalActivity.launch(it) }
        val available = activity.findViewById<RecyclerView>(ViewIds.rvAvailablePatientCase)
        standIns.await({ DeliveryKit.texts(available) }) { standIns.frames(); DeliveryKit.texts(available).contains("C24-0001") }
        (available.getChildAt(0) as ViewGroup).findViewById<TextView>(ViewIds.tvJobAction).performClick()
        standIns.tapInDialog(ViewIds.tvProceed)
        standIns.waitUntil { case(1).get("statusID").asInt == 2 }
    }

    private fun case(id: Int) = StandInServer.store().table("hospitalCases").find("hospitalCaseID", id)

    /** Taps the bottom button of "my cases" until it reads [label] and the next screen or dialog opens. */
    private fun tapBottom(label: Int, opened: () -> Boolean) {
        val bottom = activity.findViewById<TextView>(ViewIds.tvScanStartOrFinishCase)
        standIns.await({ "${bottom.text} ${DeliveryKit.texts(activity.window.decorView)}" }) {
            // the button drops taps within a second of the last one (on the main looper's clock)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
            if (bottom.text == activity.getString(label)) bottom.performClick()
            opened()
        }
    }

    /** Opens the scanner from the bottom button [label] and points the phone's camera at [code]. */
    private fun scan(code: String, label: Int) {
        var request: Intent? = null
        tapBottom(label) {
            request = shadowOf(activity).nextStartedActivityForResult?.intent
            request?.component?.className == LiveBarcodeScanningActivity::class.java.name
        }
        StandIns.setScannedCode(code)
        val scanner = Robolectric.buildActivity(LiveBarcodeScanningActivity::class.java, request).setup().get()
        // the screen's surface comes up: the preview opens the camera on it
        standIns.frames()
        val preview = scanner.findViewById<ViewGroup>(R.id.camera_preview)
        val surface = (0 until preview.childCount).map { preview.getChildAt(it) }.filterIsInstance<SurfaceView>().single()
        val holder = shadowOf(surface).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // the camera hands its preview frames on (the test stands in for the sensor)
        val source = scanner.javaClass.getDeclaredField("cameraSource").apply { isAccessible = true }.get(scanner)!!
        val camera = shadowOf(source.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(source) as Camera)
        assertTrue(camera.isPreviewing)
        val result = shadowOf(scanner)
        standIns.await({ DeliveryKit.texts(scanner.window.decorView) }) {
            camera.invokePreviewCallback(camera.addedCallbackBuffers.first())
            result.resultIntent != null
        }
        assertTrue(result.resultIntent.getBooleanExtra("IS_SCANNED", false))
        shadowOf(activity).receiveResult(request, result.resultCode, result.resultIntent)
    }

    @Test
    fun aScannedPatientNumberPreparesTheCaseAndTheHospitalsCodeFinishesIt() {
        claimCase("porter-7")
        // the wristband's code: the hospital's HN pattern finds the patient number in it
        scan("HN650012345", R.string.label_scan_patient_case)
        standIns.await({ case(1) }) { case(1).get("statusID").asInt == 3 }
        standIns.await({ DeliveryKit.dialog()?.let { DeliveryKit.texts(it) } }) { DeliveryKit.dialogSays(activity.getString(R.string.label_hn_code_correct)) }
        assertEquals("650012345", StandInServer.requests("POST", "v2/hospital-case/prepare").single().json().asJsonObject.get("hospitalNumber").asString)

        tapBottom(R.string.label_start_sending_patient) { DeliveryKit.dialog()?.findViewById<TextView>(ViewIds.tvProceed) != null }
        standIns.tapInDialog(ViewIds.tvProceed)
        standIns.await({ case(1) }) { case(1).get("statusID").asInt == 4 }
        // at the destination the hospital's evaluation code is scanned: the case is done
        scan("SUKJAI-EVAL-2024", R.string.label_scan_to_finish_patient_case)
        standIns.await({ case(1) }) { case(1).get("statusID").asInt == 5 }
        assertEquals("SUKJAI-EVAL-2024", StandInServer.requests().last { it.path.endsWith("v3/hospital-case/done-by-qr") }.json().asJsonObject.get("qrCode").asString)
    }

    @Test
    fun aScannedCodeThatFitsNoNumberPatternIsReported() {
        claimCase("porter-8")
        scan("WARD-7", R.string.label_scan_patient_case)
        standIns.await({ DeliveryKit.dialog()?.let { DeliveryKit.texts(it) } }) {
            DeliveryKit.dialogSays(activity.getString(R.string.label_edit_patient_case_pattern_not_correct))
        }
        assertEquals("WARD-7", StandInServer.store().table("patternReports").all().single().get("rawBarcodeScanned").asString)
        assertEquals(2, case(1).get("statusID").asInt)
    }
}
