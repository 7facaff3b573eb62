/*
 * Sets up and drives the delivery screens for Robolectric tests. phone() fixes the time zone,
 * permissions, sign-in, stored user row and location, and openWard seeds a porter's job, clocking
 * and cases in StandInServer's store before launching DeliveryHospitalActivity through launch. The
 * StandInRule extensions wrap waitUntil and settle: each helper taps, advances the main looper and
 * polls until the screen or store reaches the wanted state, and on failure reports the shown texts
 * and dialog. The photo and scanner helpers answer the activities the app starts for a result and
 * pass their results back to the caller. phone() must run before any screen is launched, as
 * openWard does.
 */
package com.dalverex.dayworkapp.delivery

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.provider.MediaStore
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.data.local.AppDatabase
import com.dalverex.dayworkapp.data.user.UserRaw
import app.resources.ViewIds
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.LiveBarcodeScanningActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.dalverex.dayworkapp.testing.shownTexts
import com.dalverex.dayworkapp.testing.shownWithText
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import standin.server.StandInServer
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone

/** What the delivery tests share: a Thai phone signed in with camera and location allowed, the ward screen, and screen helpers. */
object DeliveryKit {
    /** A phone screen tall enough for the lists under the headers. */
    const val PHONE = "w411dp-h914dp"

    /** A 1x1 picture. */
    private val PNG = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

    /**
     * Every date and time these helpers compute uses this zone, the same one phone() makes the JVM
     * default, so shift hours and clockings fall on the same day.
     */
    private val bangkok = ZoneId.of("Asia/Bangkok")

    /**
     * Must run first in each test, because it sets process-wide state: the default time zone,
     * granted permissions and the app's database file.
     */
    fun phone(uid: String) {
        // This changes the JVM-wide default, so any code that uses the default zone sees Bangkok
        // time for the rest of the run.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"))
        // The permissions are granted on the application's shadow, so the app's permission checks
        // pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        StandIns.signIn(uid)
        // signed in on this phone before: the app keeps the user's row in its database
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "daywork-database")
            .allowMainThreadQueries().build().apply { userDao().insertUser(UserRaw(uid, first_name = "Somsak")); close() }
        StandIns.setLocation(13.7367, 100.5257)
    }

    /**
     * The courier shift runs from half an hour ago to an hour from now, kept within today: the app's position
     * check reads the shift's hours on today's date. In the day's last two minutes it waits for the next day.
     */
    fun courierShiftNow() {
        // The start of tomorrow in Bangkok is the limit the shift must stay under.
        val midnight = LocalDate.now(bangkok).plusDays(1).atStartOfDay(bangkok)
        // For example, at 23:58:30 the time two minutes on is past midnight, so the test sleeps
        // until about 00:00:01 and the shift below is built on the new date.
        if (ZonedDateTime.now(bangkok).plusMinutes(2) > midnight) Thread.sleep(Duration.between(ZonedDateTime.now(bangkok), midnight).toMillis() + 1000)
        val now = ZonedDateTime.now(bangkok)
        // The start is half an hour back but never before today's midnight: at 00:10 it is 00:00,
        // not 23:40 of the day before.
        val start = maxOf(now.minusMinutes(30), now.toLocalDate().atStartOfDay(bangkok))
        // Rewrites row 1 of userShops in place in StandInServer's store.
        StandInServer.store().table("userShops").update("userShopID", 1) { r: JsonObject ->
            r.addProperty("startTime", start.toInstant().toString())
            // The end is an hour ahead but at most 23:59 today: at 23:00 it is 23:59, at 10:00 it
            // is 11:00. Both bounds are stored as UTC instants.
            r.addProperty("timeOff", minOf(now.plusHours(1), now.toLocalDate().atTime(23, 59).atZone(bangkok)).toInstant().toString())
        }
    }

    /** The rider clocked in this morning; before the app's first call (the rider's copy of the shop row gets the next id). */
    fun clockedIn(uid: String) {
        val today = LocalDate.now(bangkok).plusDays(1).atStartOfDay(bangkok).toInstant().toString()
        // Reads the id the next userShops insert will take, so this clocking refers to a row that
        // does not exist yet.
        val userShopId = StandInServer.store().table("userShops").nextId("userShopID")
        StandInServer.store().table("courierClockings").insert(JsonObject().apply {
            addProperty("userClockingID", 1); addProperty("uid", uid); addProperty("userShopID", userShopId)
            // The check-in time is 20 minutes before now.
            addProperty("dateRepresent", today); addProperty("checkedInAt", ZonedDateTime.now(bangkok).minusMinutes(20).toInstant().toString())
        })
    }

    /** Whether the latest dialog shows [text]. */
    fun dialogSays(text: String) = dialog()?.let { texts(it).contains(text) } == true

    /** Starts the screen from the intent the app builds with [start] (called from a host activity). */
    fun <T : Activity> launch(type: Class<T>, start: (Context) -> Unit): T {
        // A bare Activity serves as host, so the app's own launch helper gets a real Context to
        // start from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // Robolectric records the started intent instead of starting it. nextStartedActivity pops
        // that intent, so a second call would see the next one.
        val intent = shadowOf(host).nextStartedActivity
        // Fails and names the started component when the app opened a different screen.
        // component!! throws if the intent has no explicit component.
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        // The target is built from the recorded intent, so the screen gets the extras exactly as
        // the app set them.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun texts(v: View): List<String> = shownTexts(v)

    /**
     * Returns the first match from shownWithText, or null if it finds none.
     */
    fun find(v: View, text: String): TextView? = shownWithText(v, text).firstOrNull()

    /** The latest dialog while it shows. */
    fun dialog(): View? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView?.findViewById<View>(ViewIds.tvProgressReason) == null }?.window?.decorView

    /** Waits for [done]; on time-out tells the shown state by [state]. */
    fun StandInRule.await(state: () -> Any?, done: () -> Boolean) {
        // waitUntil signals a time-out with IllegalStateException. Here it becomes an
        // AssertionError naming state() and the latest dialog's texts, so a failed test shows what
        // was on screen.
        try { waitUntil(done = done) } catch (e: IllegalStateException) {
            throw AssertionError("timed out: ${state()}; dialog ${dialog()?.let { texts(it) }}")
        }
    }

    /** Taps the view [id] of the latest dialog, once it shows. */
    fun StandInRule.tapInDialog(id: Int) {
        // Set inside the poll, so the found view is kept for the click that follows.
        var view: View? = null
        // Polls until dialog() holds a view with [id]. Only the latest non-progress dialog is
        // searched, so a dialog hidden under a later one is never found.
        try { waitUntil(10000) { view = dialog()?.findViewById(id); view != null } } catch (e: IllegalStateException) {
            // The error names the id by its resource entry name and lists the dialog's texts, or
            // null when no dialog shows.
            throw AssertionError("no view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)} in ${dialog()?.let { texts(it) }}")
        }
        // view is non-null once waitUntil has returned normally.
        view!!.performClick()
        // settle(50) follows every tap, so the caller's next check runs after it.
        settle(50)
    }

    /** Runs posted work and a few frames (pre-draw listeners, picture loads). */
    fun StandInRule.frames() {
        // Five rounds of 20 ms move the main looper's clock forward by 100 ms in total, and each
        // round ends with settle(20).
        repeat(5) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); settle(20) }
    }

    /** Taps the shown view reading [text] under [root], once it is there. */
    fun StandInRule.tap(root: () -> View, text: String) {
        var view: TextView? = null
        // Each poll first advances the main looper by 20 ms so delayed posts can run, then
        // searches again under a fresh root(). Because root is a function, a replaced view tree is
        // searched anew.
        try { waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); view = find(root(), text); view != null } } catch (e: IllegalStateException) { throw AssertionError("no '$text' in ${texts(root())}") }
        view!!.performClick()
        settle(50)
    }

    /** Answers the camera and the crop screen the app opens with a photo file. */
    fun StandInRule.takePhoto(activity: Activity) {
        // The first started-for-result intent must be the camera; the check fails and shows the
        // intent if the app started something else first.
        val camera = shadowOf(activity).nextStartedActivityForResult
        check(camera.intent.action == MediaStore.ACTION_IMAGE_CAPTURE) { "opened ${camera.intent}" }
        // Answers with RESULT_OK and no data. The app must then start the crop screen, which is
        // read next.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        settle(50)
        // Taken without checking its action: whatever the app starts next is answered as the crop
        // screen.
        val crop = shadowOf(activity).nextStartedActivityForResult
        // nanoTime in the name gives each call its own file in the activity's cache dir.
        val photo = File(activity.cacheDir, "photo-${System.nanoTime()}.jpg").apply { writeBytes(PNG) }
        // The cropped picture goes back as a file: URI string, under
        // CROPPING_IMAGE_OUTPUT_URI_EXTRA, pointing at the bytes just written.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
            Intent().putExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA", Uri.fromFile(photo).toString()))
        settle(50)
    }

    /** On the open check-in/out screen: attaches a photo, taps check in/out, closes the result and waits for the screen to go. */
    fun StandInRule.clockWithPhoto(activity: Activity) {
        // Order matters: the photo is attached before check in/out is tapped.
        activity.findViewById<TextView>(ViewIds.tvAttachPhoto).performClick()
        takePhoto(activity)
        activity.findViewById<TextView>(ViewIds.tvCheckInCheckOut).performClick()
        // Closes the result dialog through tvClose; tapInDialog waits until that dialog shows.
        tapInDialog(ViewIds.tvClose)
        // The screen counts as gone once its button can no longer be found from the activity.
        waitUntil { activity.findViewById<TextView>(ViewIds.tvCheckInCheckOut) == null }
    }

    /** The ward's case [id] as the server stand-in holds it. */
    fun case(id: Int): JsonObject = StandInServer.store().table("hospitalCases").find("hospitalCaseID", id)

    /**
     * The porter clocked in ten minutes ago (seeded: the photo check-in is HospitalShiftTest's), with [cases] of
     * theirs, opens the ward screen. The porter's own job row comes first (the one the ward reads).
     */
    fun StandInRule.openWard(uid: String, vararg cases: JsonObject): DeliveryHospitalActivity {
        // phone() runs first, so the time zone, permissions and sign-in are in place before any
        // row or screen exists.
        phone(uid)
        val store = StandInServer.store()
        // userHospitalID 90 ties this job row to the clocking below, and hospitalID 1 matches the
        // cases added after.
        store.table("userHospitals").insert(JsonObject().apply {
            addProperty("userHospitalID", 90); addProperty("uid", uid); addProperty("hospitalID", 1); addProperty("loggedOut", false)
        })
        store.table("hospitalClockings").insert(JsonObject().apply {
            // checkedInOutType 1 is the type HospitalShiftTest finds after a check-in, so the ward
            // sees the porter as clocked in.
            addProperty("userClockingID", 1); addProperty("uid", uid); addProperty("checkedInOutType", 1); addProperty("userHospitalID", 90)
            addProperty("checkedInOutAt", java.time.Instant.now().minusSeconds(600).toString())
        })
        // Each case is tied to hospital 1 and this porter. The passed JsonObjects are changed in
        // place by apply.
        cases.forEach { c -> store.table("hospitalCases").insert(c.apply { addProperty("hospitalID", 1); addProperty("transporterUid", uid) }) }
        val activity = launch(DeliveryHospitalActivity::class.java) { DeliveryHospitalActivity.launch(it) }
        val manage = activity.findViewById<TextView>(ViewIds.tvManageAttendance)
        // The check-out label shows that the screen has loaded the porter as clocked in. On
        // time-out the message lists all of the screen's texts.
        await({ texts(activity.window.decorView) }) { manage.text == activity.getString(R.string.label_job_check_out) }
        return activity
    }

    /** Claims the first available case (case 1) of the ward screen. */
    fun StandInRule.claimFirstCase(activity: DeliveryHospitalActivity) {
        val available = activity.findViewById<RecyclerView>(ViewIds.rvAvailablePatientCase)
        // frames() runs on every poll so the list can lay out its rows. Case C24-0001 must be
        // listed before the tap.
        await({ texts(available) }) { frames(); texts(available).contains("C24-0001") }
        (available.getChildAt(0) as ViewGroup).findViewById<TextView>(ViewIds.tvJobAction).performClick()
        // The claim goes through only after the dialog's tvProceed is tapped.
        tapInDialog(ViewIds.tvProceed)
        // Done when case 1 in the store reaches statusID 2, which takes the first row to be case
        // 1.
        waitUntil { case(1).get("statusID").asInt == 2 }
    }

    /** Waits for the ward screen's porter status to read [label]. */
    fun StandInRule.statusReads(activity: DeliveryHospitalActivity, label: Int) {
        val status = activity.findViewById<TextView>(ViewIds.tvTransporterStatus)
        // Matches the whole text: label_status, then a colon and a space, then the label.
        await({ status.text }) { status.text.toString() == "${activity.getString(R.string.label_status)}: ${activity.getString(label)}" }
    }

    /** Taps the bottom button of "my cases" until it reads [label] and the next screen or dialog opens. */
    fun StandInRule.tapBottom(activity: Activity, label: Int, opened: () -> Boolean) {
        val bottom = activity.findViewById<TextView>(ViewIds.tvScanStartOrFinishCase)
        // On time-out the shown state is the button's text joined with every text on the screen.
        await({ "${bottom.text} ${texts(activity.window.decorView)}" }) {
            // the button drops taps within a second of the last one (on the main looper's clock)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
            // Taps only while the button reads [label]. opened() decides when to stop, so taps the
            // guard drops do no harm.
            if (bottom.text == activity.getString(label)) bottom.performClick()
            opened()
        }
    }

    /**
     * Runs the scanner [activity] asked for with [request], its camera pointed at [code]: the screen's surface comes
     * up, the camera hands its preview frames on (the test stands in for the sensor) and ML Kit's stand-in reads the
     * code; the scanner's result goes back to [activity].
     */
    fun StandInRule.scanWithCamera(activity: Activity, request: Intent, code: String) {
        // the phone's back camera, mounted sideways as on most phones
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // Set before the scanner activity is built.
        StandIns.setScannedCode(code)
        // The scanner is built from the request the app made, so its result answers that request.
        val scanner = Robolectric.buildActivity(LiveBarcodeScanningActivity::class.java, request).setup().get()
        // frames() lets the scanner add its preview views before they are looked up.
        frames()
        val preview = scanner.findViewById<ViewGroup>(R.id.camera_preview)
        // single() fails unless camera_preview holds exactly one SurfaceView. Its fake holder is
        // what the surface callbacks receive.
        val holder = shadowOf((0 until preview.childCount).map(preview::getChildAt).filterIsInstance<SurfaceView>().single()).fakeSurfaceHolder
        // surfaceCreated is called by hand on a copy of the callback list, so a callback that
        // changes the list cannot break the loop. The isPreviewing check below depends on this
        // call.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // Reads a private field by reflection; !! throws when the field is null.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
        // The Camera is reached through the scanner's cameraSource field and then that object's
        // camera field.
        val camera = shadowOf(scanner.field("cameraSource").field("camera") as Camera)
        assertTrue(camera.isPreviewing)
        val result = shadowOf(scanner)
        await({ texts(scanner.window.decorView) }) {
            // Each poll sends one preview frame through the first added buffer. The loop ends once
            // the scanner has set a result.
            camera.invokePreviewCallback(camera.addedCallbackBuffers.first())
            result.resultIntent != null
        }
        // IS_SCANNED must be true, not just present.
        assertTrue(result.resultIntent.getBooleanExtra("IS_SCANNED", false))
        // The scanner's result code and intent go back to [activity] as the answer to [request].
        shadowOf(activity).receiveResult(request, result.resultCode, result.resultIntent)
    }
}
