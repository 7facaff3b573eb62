/*
 * Tests cases the porter makes rather than the ward. They cover creating a case from the app bar
 * with an appointment answer and a photo, the refusals when either is missing, and finishing a
 * case already being sent, either by a typed code or by a note alone. Rows are added to
 * StandInServer's store as JSON and requests are read back from it, while photos and scans are
 * answered through DeliveryKit's result helpers. finishSentCase seeds case 40 at statusID 4, runs
 * the scanner's manual entry and returns the single done request. It can also close the case on
 * the server just before the scanner's answer arrives.
 */
package com.dalverex.dayworkapp.delivery

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.delivery.DeliveryKit.await
import com.dalverex.dayworkapp.delivery.DeliveryKit.frames
import com.dalverex.dayworkapp.delivery.DeliveryKit.openWard
import com.dalverex.dayworkapp.delivery.DeliveryKit.tapBottom
import com.dalverex.dayworkapp.delivery.DeliveryKit.takePhoto
import com.dalverex.dayworkapp.delivery.DeliveryKit.tapInDialog
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.LiveBarcodeScanningActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class SpecialCasesTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * openWard sets this before any helper here reads it.
     */
    private lateinit var activity: DeliveryHospitalActivity

    /** The porter clocked in before opens the ward screen. */
    private fun openWard(uid: String) {
        activity = standIns.openWard(uid)
        // count() pulls every started-for-result intent recorded so far, so later reads see only
        // those started after the screen opened.
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.count() // the launch itself
    }

    /** Opens "create case" from the app bar, answers [appointment] (null: none) and attaches a photo if [photo]. */
    private fun createCase(appointment: Int?, photo: Boolean) {
        val label = activity.getString(R.string.label_create_patient_case)
        // frames() runs on each poll so the app bar can lay out; its label must show before the
        // tap.
        standIns.await({ screen() }) { standIns.frames(); DeliveryKit.find(activity.window.decorView, label) != null }
        (DeliveryKit.find(activity.window.decorView, label)!!.parent as View).performClick()
        // dialog()!! fails if tapping the entry opens no dialog.
        val dialog = DeliveryKit.dialog()!!
        // A null [appointment] leaves both choices unchecked.
        appointment?.let { dialog.findViewById<RadioButton>(it).isChecked = true }
        if (photo) {
            // Registers an activity for ACTION_IMAGE_CAPTURE, so a package manager query finds a
            // camera to start.
            shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
            dialog.findViewById<View>(ViewIds.clAttachImage).performClick()
            standIns.takePhoto(activity)
            // frames() runs on each poll until the dialog shows the attached picture.
            standIns.waitUntil { standIns.frames(); dialog.findViewById<View>(ViewIds.clAttachedImage).visibility == View.VISIBLE }
        }
        // Proceeds whether or not the answers are complete; the refusal tests depend on this.
        standIns.tapInDialog(ViewIds.tvProceed)
    }

    private fun cases() = StandInServer.store().table("hospitalCases")
    /**
     * Parses [json] and inserts it as one row of [table].
     */
    private fun row(table: String, json: String) = StandInServer.store().table(table).insert(JsonParser.parseString(json).asJsonObject)
    /**
     * Case 40 is the one finishSentCase seeds.
     */
    private fun sent() = cases().find("hospitalCaseID", 40)
    private fun screen() = DeliveryKit.texts(activity.window.decorView)
    /**
     * The state is null, so a time-out shows only the latest dialog's texts.
     */
    private fun says(text: Int) = standIns.await({ null }) { standIns.frames(); DeliveryKit.dialogSays(activity.getString(text)) }
    /**
     * Returns the JSON body of every POST to [path].
     */
    private fun posted(path: String) = StandInServer.requests("POST", path).map { it.json().asJsonObject }

    @Test
    fun createACaseWithAPhoto() {
        openWard("porter-7")
        createCase(R.id.rdHasAppointment, photo = true)
        // Done when the porter has exactly one case in the store.
        standIns.await({ null }) { cases().where("transporterUid", "porter-7").size == 1 }
        // single() requires exactly one create request.
        val asked = posted("v2/hospital-case/create-by-escort").single()
        assertTrue(asked.get("appointment").asBoolean)
        assertTrue(asked.get("createdByEscortImageUrl").asString.startsWith("http"))
        // the new case is the porter's own, ready to be sent
        val number = cases().where("transporterUid", "porter-7").single().get("caseNumber").asString
        val mine = activity.findViewById<RecyclerView>(ViewIds.rvMyPatientCase)
        standIns.await({ DeliveryKit.texts(mine) }) {
            // Both the new case's number and the has-appointment label must be listed under my
            // cases.
            standIns.frames(); DeliveryKit.texts(mine).containsAll(listOf(number, activity.getString(R.string.label_patient_has_appointment)))
        }
        assertEquals(activity.getString(R.string.label_start_sending_patient), activity.findViewById<TextView>(ViewIds.tvScanStartOrFinishCase).text.toString())
    }

    @Test
    fun noPhotoOrNoAnswerIsRefused() {
        openWard("porter-8")
        createCase(R.id.rdNoAppointment, photo = false)
        // Without a photo the create is refused with the attach-photo message.
        says(R.string.label_hospital_user_not_attach_photo)
        // Dialogs are dismissed so that the next message is found fresh.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        createCase(null, photo = true)
        says(R.string.label_please_select_patient_appointment_error)
        // Neither attempt reached the create call.
        assertEquals(0, posted("v2/hospital-case/create-by-escort").size)
    }

    private val DONE = "v2/hospital-case/done-by-qr"

    /** A case the porter made is being sent; the porter finishes it typing [code] and [note] in the scanner's dialog. */
    private fun finishSentCase(uid: String, code: String, note: String, closedMeanwhile: Boolean = false): JsonObject {
        // statusID 4 is the being-sent state, in which the bottom button offers finishing.
        row("hospitalCases", """{"hospitalCaseID": 40, "hospitalID": 1, "caseNumber": "E40", "statusID": 4, "transporterUid": "$uid",
            "createdCaseByEscort": true, "appointment": false, "createdAt": "${java.time.Instant.now()}"}""")
        openWard(uid)
        var request: Intent? = null
        // Unlike scanByHand, each poll reads only the next started intent and keeps it only if it
        // is the scanner.
        standIns.tapBottom(activity, R.string.label_scan_to_finish_patient_case) {
            request = shadowOf(activity).nextStartedActivityForResult?.intent
            request?.component?.className == LiveBarcodeScanningActivity::class.java.name
        }
        val scanner = Robolectric.buildActivity(LiveBarcodeScanningActivity::class.java, request).setup().get()
        scanner.findViewById<TextView>(R.id.tvScanningHelper).performClick()
        val dialog = DeliveryKit.dialog()!!
        dialog.findViewById<TextView>(ViewIds.tvProceed).performClick() // neither code nor note: it stays
        assertTrue(dialog.isShown)
        dialog.findViewById<EditText>(R.id.edtDepartmentUniqueCode).setText(code)
        dialog.findViewById<EditText>(R.id.edtDepartmentNote).setText(note)
        standIns.tapInDialog(ViewIds.tvProceed)
        val scanned = shadowOf(scanner)
        standIns.waitUntil { scanned.resultIntent != null }
        // Closing the case on the server after the scan, but before the result reaches the screen,
        // means the app's finish request meets a case that is already finished.
        if (closedMeanwhile) cases().update("hospitalCaseID", 40) { r: JsonObject -> r.addProperty("statusID", 5) }
        shadowOf(activity).receiveResult(request, scanned.resultCode, scanned.resultIntent)
        standIns.await({ screen() }) {
            // Waits for a done request. Unless the case was closed meanwhile, it also waits for
            // case 40 to reach statusID 5.
            standIns.frames(); posted(DONE).isNotEmpty() && (closedMeanwhile || sent().get("statusID").asInt == 5)
        }
        // single() fails if more than one done request was sent.
        return posted(DONE).single()
    }

    @Test
    fun finishASpecialCaseDeliveredByItsCode() {
        // For example, code WARD-7 goes out as referenceCode and is stored as doneCode.
        assertEquals("WARD-7", finishSentCase("porter-9", "WARD-7", "").get("referenceCode").asString)
        assertEquals("WARD-7", sent().get("doneCode").asString)
    }

    @Test
    fun notDeliveredWithAReasonInsteadOfACode() {
        // A code of one space counts as no code, so the request carries only the note.
        val asked = finishSentCase("porter-10", " ", "patient went home")
        // referenceCode is either left out or sent as JSON null.
        assertTrue(!asked.has("referenceCode") || asked.get("referenceCode").isJsonNull)
        assertEquals("patient went home", asked.get("note").asString)
        // The note is stored on the case as doneRemark.
        assertEquals("patient went home", sent().get("doneRemark").asString)
    }

    @Test
    fun aCaseClosedMeanwhileIsRefusedAndSaysSo() {
        finishSentCase("porter-11", "WARD-7", "", closedMeanwhile = true)
        // The wrong-state message shows, and no doneCode is written.
        says(R.string.label_hospital_delivery_error_wrong_state)
        assertTrue(!sent().has("doneCode"))
    }
}
