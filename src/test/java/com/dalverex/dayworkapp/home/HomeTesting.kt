package com.dalverex.dayworkapp.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.testing.StandInRule
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import standin.server.StandInServer
import com.dalverex.dayworkapp.testing.shownWithText
import com.dalverex.dayworkapp.testing.shownTexts

/** What the Home tests share: a signed-in worker on Home, server rows set relative to now, view lookups. */
object HomeTesting {
    const val USER = "demo-user"

    /** How long a step may take: the machine is shared, background work can be slow. */
    const val T = 20_000L

    fun table(name: String) = StandInServer.store().table(name)

    /** Signs [uid] in (location granted, at the Bang Na warehouse) and starts Home as the launcher would. */
    fun startHome(rule: StandInRule, uid: String = USER, intent: Intent? = null): HomeActivity {
        StandIns.signIn(uid)
        StandIns.setLocation(13.6683, 100.634)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the device has a camera app
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        rule.settle()
        return home
    }

    /** Moves work unit [unitId] to tomorrow, [startHour]:00 to [endHour]:00 Bangkok time. */
    fun unitTomorrow(unitId: Int, startHour: Int = 8, endHour: Int = 17) {
        table("workUnits").update("workUnitID", unitId) {
            it.addProperty("startDatetime", tomorrowAt(startHour))
            it.addProperty("endDatetime", tomorrowAt(endHour))
        }
    }

    val BANGKOK: ZoneId = ZoneId.of("Asia/Bangkok")

    /** Moves work unit [unitId] to start [startMin] minutes from now and last [hours] hours. */
    fun unitAt(unitId: Int, startMin: Long, hours: Long = 8) {
        val start = Instant.now().plusSeconds(startMin * 60)
        table("workUnits").update("workUnitID", unitId) {
            it.addProperty("startDatetime", start.toString())
            it.addProperty("endDatetime", start.plusSeconds(hours * 3600).toString())
        }
    }

    fun openTab(rule: StandInRule, home: Activity, tabId: Int) {
        home.findViewById<View>(tabId).performClick()
        rule.settle()
    }

    fun myWork(rule: StandInRule, home: Activity) = openTab(rule, home, R.id.flMyWork)

    /** The visible views under [root] whose text is [text]. */
    fun withText(root: View, text: String): List<TextView> = shownWithText(root, text)

    fun texts(root: View): List<String> = shownTexts(root)

    /** Clicks the first shown view under [root] with id [id], once there is one. */
    fun clickId(rule: StandInRule, root: View, id: Int) {
        fun find(v: View): View? {
            if (v.id == id && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        rule.waitUntil(T) { find(root) != null }
        find(root)!!.performClick()
        rule.settle()
    }

    /** The window of the dialog shown last (a Dialog or a DialogFragment's). */
    fun dialogView(): View = latestDialog()!!.window!!.decorView

    /** Opens the job menu of the first branch in My work's to-do page and picks [item]. */
    fun jobMenu(rule: StandInRule, home: androidx.fragment.app.FragmentActivity, item: String) {
        clickId(rule, home.findViewById(R.id.rvTodoWorks), R.id.clNormalMenu)
        val sheet = home.supportFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        click(rule, sheet.dialog!!.window!!.decorView, item)
    }

    /** Attaches a camera photo from [activity]'s image chooser (camera, then crop). */
    fun photoFromChooser(rule: StandInRule, activity: androidx.fragment.app.FragmentActivity) {
        val chooser = activity.supportFragmentManager.findFragmentByTag("Image-Selector-Dialog") as androidx.fragment.app.DialogFragment
        chooser.dialog!!.findViewById<View>(R.id.llCamera).performClick()
        rule.settle()
        takePhoto(rule, activity)
    }

    fun click(rule: StandInRule, root: View, text: String) {
        rule.waitUntil(T) { withText(root, text).isNotEmpty() }
        withText(root, text).first().performClick()
        rule.settle()
    }

    /** Attaches the required photo in [home]'s attendance overlay, once it shows, and submits. */
    fun submitAttendance(rule: StandInRule, home: androidx.fragment.app.FragmentActivity) {
        rule.waitUntil(T) { home.supportFragmentManager.findFragmentByTag("Attendance")?.view != null }
        val overlay = home.supportFragmentManager.findFragmentByTag("Attendance")!!.requireView()
        clickId(rule, overlay, R.id.tvAttachPhoto)
        takePhoto(rule, home)
        clickId(rule, overlay, R.id.btnCheckInCheckOut)
    }

    /** Types [excuse] into the excuse dialog, once it shows, and sends it. */
    fun excuse(rule: StandInRule, excuse: String) {
        fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(ViewIds.edtExcuse) != null }
        rule.waitUntil(T) { dialog() != null }
        dialog()!!.findViewById<android.widget.EditText>(ViewIds.edtExcuse).setText(excuse)
        dialog()!!.findViewById<View>(ViewIds.btnSendExcuse).performClick()
        rule.settle()
    }

    /** Plays the camera and the crop screen for the photo [home] asks for: the crop gives back a small PNG. */
    fun takePhoto(rule: StandInRule, home: Activity) {
        val shadow = shadowOf(home)
        val camera = started(rule, home, MediaStore.ACTION_IMAGE_CAPTURE)
        shadow.receiveResult(camera, Activity.RESULT_OK, null)
        rule.settle()
        val crop = started(rule, home, null)
        val cropped = java.io.File(home.cacheDir, "cropped-${System.nanoTime()}.png").apply { writeBytes(png()) }
        shadow.receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA", android.net.Uri.fromFile(cropped).toString()))
        rule.settle()
    }

    /** The next activity started for a result with [action] (null: the crop screen), skipping others (e.g. the screens' own starts). */
    private fun started(rule: StandInRule, activity: Activity, action: String?): Intent {
        val shadow = shadowOf(activity)
        var found: Intent? = null
        rule.waitUntil(T) {
            while (found == null) {
                val next = shadow.nextStartedActivityForResult?.intent ?: break
                if (if (action == null) next.component?.className?.endsWith("CroppingImageActivity") == true else next.action == action) found = next
            }
            found != null
        }
        return found!!
    }

    private fun png(): ByteArray = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")

    /** Opens the activity [from] started last, as the platform would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "started ${intent?.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Picks [hour]:[minute] in the time picker [open] shows. */
    fun pickTime(rule: StandInRule, activity: androidx.fragment.app.FragmentActivity, open: View, hour: Int, minute: Int) {
        open.performClick()
        rule.settle()
        val picker = activity.supportFragmentManager.findFragmentByTag("Time-Picker") as TimePickerDialog
        picker.onTimeSetListener.onTimeSet(picker, hour, minute, 0)
        picker.dismiss()
        rule.settle()
    }

    /** Types [text] into the edit box of a StateTextView. */
    fun type(view: View, text: String) {
        val edit = if (view is android.widget.EditText) view else {
            val found = ArrayList<android.widget.EditText>()
            fun walk(v: View) { if (v is android.widget.EditText) found.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(view); found.first()
        }
        edit.setText(text)
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Waits until a showing dialog shows [text]. */
    fun dialogShows(rule: StandInRule, text: String) = try {
        rule.waitUntil(T) { ShadowDialog.getShownDialogs().any { it.isShowing && withText(it.window!!.decorView, text).isNotEmpty() } }
    } catch (e: IllegalStateException) {
        throw AssertionError("no dialog shows \"$text\"; showing: " +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) })
    }

    /** Adds a row to [table] of the store. */
    fun seed(table: String, vararg fields: Pair<String, Any>) = table(table).insert(com.google.gson.JsonObject().apply {
        for ((k, v) in fields) when (v) { is Number -> addProperty(k, v); is Boolean -> addProperty(k, v); else -> addProperty(k, v.toString()) }
    })

    /** The instant of [hour]:00 Bangkok time tomorrow. */
    fun tomorrowAt(hour: Int) = LocalDate.now(BANGKOK).plusDays(1).atTime(hour, 0).atZone(BANGKOK).toInstant().toString()

    /** Clicks the view showing [text] in whichever shown dialog holds it, once one does. */
    fun clickInDialogs(rule: StandInRule, text: String) {
        fun find() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
            .firstNotNullOfOrNull { withText(it.window!!.decorView, text).firstOrNull() }
        rule.waitUntil(T) { find() != null }
        find()!!.performClick()
        rule.settle()
    }
}
