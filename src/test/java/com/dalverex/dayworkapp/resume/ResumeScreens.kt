/*
 * Drives the resume screens under Robolectric the way a user would. signIn prepares the session
 * and language, and open builds ResumeActivity from the app's own intent. Every later step goes
 * through until or run, which move the main looper's clock in 100 ms steps so that posted work,
 * transitions and animations complete. The lookup helpers (page, views, shown, row, checkbox,
 * checked) see only visible views, and tap, next and pickImage act on those views and then let the
 * looper settle. posted reads what StandInServer recorded, so tests can check request bodies after
 * the UI acts. signIn must run before open.
 */
package com.dalverex.dayworkapp.resume

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.setAppLanguage
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import standin.server.StandInServer
import java.time.Duration
import com.dalverex.dayworkapp.testing.shownViews
import com.dalverex.dayworkapp.testing.shownTexts

/** Reaches the resume screens as the app does and runs the main looper with its clock. */
object ResumeScreens {
    /**
     * The user id that signIn signs in; tests find, edit and remove this user's resume row in
     * StandInServer's store by it.
     */
    const val USER = "demo-user"
    /**
     * Read from Robolectric on each access, so it is always the application of the test now
     * running.
     */
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    /**
     * Signs the seeded worker in with English texts (the resources are English). [emptyResume] drops
     * the resume the server holds for them; [throughSplash] starts the app so it stores the user
     * locally, as a signed-in start does (the photo page reads the local user).
     */
    fun signIn(emptyResume: Boolean = false, throughSplash: Boolean = false) {
        StandIns.signIn(USER)
        app.setAppLanguage("en")
        // Deletes this user's row from the resumes table, so the screens load as for a worker with
        // no saved resume.
        if (emptyResume) StandInServer.store().table("resumes").remove("uid", USER)
        if (throughSplash) {
            // setup() takes the splash through create, start and resume; its routing then happens
            // in posted work, which is why the wait below is needed.
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Stops once the splash has either started its next screen or shown a dialog; peek
            // leaves the started intent queued for the loop below to pop.
            until { shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null }
            // forget what the start opened, so the screens under test see only their own
            while (shadowOf(splash).nextStartedActivity != null || shadowOf(splash).nextStartedActivityForResult != null) Unit
        }
    }

    /** The resume screen opened with the intent the app builds for [mode] and [page]. */
    fun open(mode: Mode, page: ResumeActivity.Page?): ResumeActivity =
        Robolectric.buildActivity(ResumeActivity::class.java, ResumeActivity.createIntent(app, mode, page)).setup().get()

    /** Runs posted work, moving the looper clock on (transitions, animations), until [done] holds. */
    fun until(timeoutMs: Long = 10000, done: () -> Boolean) {
        // The deadline is wall time, not looper time. Each pass moves the looper's clock 100 ms
        // but costs at least 10 ms of real time, so a 10000 ms timeout allows at most about 1000
        // passes.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Checked only after idling, so even a condition that already holds costs one 100 ms
            // step.
            if (done()) return
            // check throws IllegalStateException with this message once the deadline has passed.
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // The real sleep gives work on other threads time to post its results back to the main
            // looper.
            Thread.sleep(10)
        }
    }

    /**
     * Uses the same stepping as until but has no condition and idles for the whole span; with the
     * default 500 ms that is at most about 50 passes of 100 ms looper time each.
     */
    fun run(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * The page now in the container; null until the first page has been committed.
     */
    fun page(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** Waits until the shown page is a [T] with its view made. */
    inline fun <reified T : Fragment> pageOf(activity: FragmentActivity): T {
        // The as? cast keeps the wait going while an earlier page still sits in the container
        // during a transition.
        until { (page(activity) as? T)?.view != null }
        // The cast cannot fail, because the wait has just seen a T whose view exists.
        return page(activity) as T
    }

    /** Every visible view under [root] matching [test], in layout order. */
    fun views(root: View?, test: (View) -> Boolean): List<View> = shownViews(root, test)

    /**
     * Texts of the visible views under root, as shownTexts collects them.
     */
    fun texts(root: View?): List<String> = shownTexts(root)

    /** The visible view showing [text] (waits for it). */
    fun shown(root: () -> View?, text: String): TextView {
        // Assigned inside the lambda, so the last successful search is the value returned.
        var found: TextView? = null
        until {
            // The whole text must match exactly, so a partial or differently cased label never
            // counts; the first match in layout order wins.
            found = views(root()) { it is TextView && it.text.toString() == text }.firstOrNull() as TextView?
            found != null
        }
        // Never null here, because until returns only after found was set to a view.
        return found!!
    }

    /** Taps the view showing [text] under [root] (the nearest one that handles clicks). */
    fun tap(root: View?, text: String) {
        // A lambda so that each call searches again; scrolling and rebinding replace the row
        // views.
        val shownText = { views(root) { it is TextView && it.text.toString() == text }.firstOrNull() }
        // a list lays out only the rows on screen: scroll on until the row shows
        until { shownText() != null || views(root) { it is RecyclerView }.forEach { it.scrollBy(0, 200) }.let { false } }
        // Starts from the label and walks up to the first ancestor that has a click listener or is
        // a CompoundButton, since a row often puts its listener on a container rather than on the
        // TextView.
        var v: View? = shownText()
        while (v != null && !v.hasOnClickListeners() && v !is CompoundButton) v = v.parent as? View
        // Throws NullPointerException if no such ancestor exists before the chain of parents ends.
        v!!.performClick()
        // Gives the click's posted work 300 ms of wall time before the test reads the screen.
        run(300)
    }

    /** The list row holding [view]. */
    fun row(view: View): View {
        var v = view
        // Climbs until the parent is a RecyclerView; the cast throws ClassCastException if view is
        // not inside a list.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /**
     * single() throws unless exactly one visible box carries this text.
     */
    fun checkbox(root: View?, text: String): CompoundButton =
        views(root) { it is CompoundButton && it.text.toString() == text }.single() as CompoundButton

    /** Texts of the checked boxes under [root]. */
    fun checked(root: View?): List<String> =
        views(root) { it is CompoundButton && it.isChecked }.map { (it as CompoundButton).text.toString() }

    /** Taps the page's bottom button (Next / Save). */
    fun next(activity: Activity) {
        // Looked up on the activity rather than on the page, so the same button serves every page.
        activity.findViewById<View>(R.id.btnNavigate).performClick()
    }

    /** The body of the latest [path] the app posted, once it was answered. */
    fun posted(path: String, count: Int = 1): JsonObject {
        // count lets a test wait for a repeated post; the body returned is still that of the
        // latest one.
        until { StandInServer.requests("POST", path).size >= count }
        return JsonParser.parseString(StandInServer.requests("POST", path).last().body).asJsonObject
    }

    /**
     * Reads a JSON array of numbers; it throws if field is missing or holds anything that is not a
     * number.
     */
    fun ids(body: JsonObject, field: String): List<Int> = body.getAsJsonArray(field).map { it.asInt }

    /**
     * Picks [file] as the user would: the page's image-source dialog, the gallery, then the app's
     * own crop screen, whose result goes back to the page.
     */
    fun pickImage(activity: ResumeActivity, fragment: Fragment, file: Uri) {
        var dialog: DialogFragment? = null
        until {
            // The dialog is found by its tag in the fragment's child manager and counts only once
            // its view exists, because the gallery row is looked up inside that view.
            dialog = fragment.childFragmentManager.findFragmentByTag("Image-Selector-Dialog") as DialogFragment?
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(ViewIds.llGallery).performClick()
        // Pops the queued intent; the check below makes sure the gallery tap started it.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        check(gallery.intent.action == Intent.ACTION_OPEN_DOCUMENT)
        // Answers the page with the picked uri as the data, as a document picker does.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(file))
        var crop: Intent? = null
        // the start may still hand over to Home meanwhile: only the crop screen counts
        until {
            // Each pass pops one started intent, so intents for any screen other than the crop
            // screen are dropped as they arrive.
            crop = shadowOf(activity).nextStartedActivityForResult?.intent
            crop?.component?.className == CroppingImageActivity::class.java.name
        }
        // The crop screen is built from the intent the page sent, so it gets whatever the page put
        // in it.
        val cropping = Robolectric.buildActivity(CroppingImageActivity::class.java, crop).setup().get()
        // Lets the crop screen load the image before its button is pressed.
        run(300)
        cropping.findViewById<View>(ViewIds.btnCropped).performClick()
        // Finishing means the crop screen has set the result read below.
        until { cropping.isFinishing }
        // Delivers that result to the page under the same intent, which completes the round trip
        // the page started.
        shadowOf(activity).receiveResult(crop, shadowOf(cropping).resultCode, shadowOf(cropping).resultIntent)
    }
}
