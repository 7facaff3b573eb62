/*
 * Drives the app under Robolectric the way a user would and reads back what it shows, for the
 * profile tests. openProfile signs a user in, lets Splash choose the next screen, feeds that same
 * intent to Home and taps the Profile tab. openFromProfile builds on it: it clicks a Profile row's
 * edit icon and passes the intent Home started on to start. The text readers walk the live view
 * tree, so they only see views that are attached and laid out when they are called.
 */
package com.dalverex.dayworkapp.profile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import com.dalverex.dayworkapp.testing.shownWithText
import com.dalverex.dayworkapp.testing.shownTexts

/** Helpers for the profile part's tests: reach screens the way a user does, find what they show. */
object Screens {
    /** Signs [uid] in, lets Splash route to Home, opens Home with that intent and taps the Profile tab. */
    fun openProfile(standIns: StandInRule, uid: String = "demo-user"): HomeActivity {
        // Signing in comes first because setup() below runs Splash's start-up at once, and the
        // session must already exist by then.
        StandIns.signIn(uid)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity hands out a started intent only once, so the loop keeps the first
        // non-null one in next instead of asking for it again later.
        standIns.waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        // Passing Splash's own intent on keeps whatever extras Splash put in it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        home.findViewById<ConstraintLayout>(R.id.flProfile).performClick()
        // The Profile tab counts as shown once the exact text "Coin history" appears.
        standIns.waitUntil { texts(home).contains("Coin history") }
        return home
    }

    /** Starts [cls] with [intent] (or a plain one) for a signed-in user and waits for [shown]. */
    fun <T : Activity> start(standIns: StandInRule, cls: Class<T>, intent: Intent? = null, shown: String? = null): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // With no shown text, the activity is returned straight after setup. The wait uses a
        // substring match, unlike the exact match in openProfile.
        if (shown != null) standIns.waitUntil { texts(activity).any { it.contains(shown) } }
        return activity
    }

    /** Every non-blank text shown on [root] (or the activity's window, and its open dialogs). */
    fun texts(root: View): List<String> = shownTexts(root)

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The visible view showing exactly [text] under [root]. */
    fun viewWithText(root: View, text: String): TextView =
        shownWithText(root, text).firstOrNull() ?: error("no view shows \"$text\" in ${texts(root)}")

    /** Opens the screen behind the Profile row titled [row] (ID card, Bank account) and starts it. */
    fun <T : Activity> openFromProfile(standIns: StandInRule, row: String, cls: Class<T>, shown: String): T {
        val home = openProfile(standIns)
        // Both !! and first() throw when the Profile fragment or the row is missing. Only the rows
        // the RecyclerView has attached as children are searched.
        val rows = home.supportFragmentManager.findFragmentByTag("MORE_FRAGMENT_TAG")!!.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvProfile)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(row) }
            .findViewById<View>(R.id.imvEditCertificate).performClick()
        // The edit icon makes Home start the target screen, and that intent, taken from Home's
        // shadow, is the one built.
        return start(standIns, cls, shadowOf(home).nextStartedActivity, shown)
    }

    /** Moves the main looper's clock on by [ms] (debounced clicks, delayed posts), running what falls due. */
    fun advance(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** Clicks the row (the nearest clickable parent) of the view whose text contains [text]. */
    fun clickRow(root: View, text: String) {
        var found: View? = null
        fun walk(v: View) {
            // An invisible or gone view is skipped along with its whole subtree, and once a match
            // is found nothing further is taken, so the first visible match in depth-first order
            // wins.
            if (found != null || v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.toString().contains(text)) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        var row = found ?: error("no view shows \"$text\" in ${texts(root)}")
        // Climbs parent by parent until it reaches a view with a click listener, which is the
        // matched view itself when it has one.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** The edit field of the form row titled [title] (a StateTextView: title, field, error). */
    fun field(root: View, title: String): android.widget.EditText =
        (viewWithText(root, title).parent as ViewGroup).getChildAt(1) as android.widget.EditText

    /**
     * Empty when no dialog is showing.
     */
    fun dialogTexts(): List<String> = latestDialog()?.let { texts(it.window!!.decorView) } ?: emptyList()

    /**
     * Only a dialog that is still showing counts, so after a dismiss this gives null rather than
     * the old dialog.
     */
    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
}
