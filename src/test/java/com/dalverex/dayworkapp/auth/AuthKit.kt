/*
 * Shared helpers for the auth tests. They drive Robolectric views the way a user would, read the
 * texts on screen and in dialogs, wait for answers that arrive from other threads, and seed the
 * StandInServer store and the sign-in. Taps and typing both idle the main looper afterwards, so a
 * check right after them sees the screen that the click or text change produced. The dialog
 * helpers only look at dialogs still showing, which is why tests call closeDialogs before an
 * action whose answer they then wait for. started consumes the intent it returns, so the helpers
 * that loop over it walk through each started screen once.
 */
package com.dalverex.dayworkapp.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import standin.server.StandInServer
import java.time.Duration

/** Taps a view as a user would: after the 1 s click debounce of the screens has passed. */
fun tap(view: View) {
    // Moves the main looper's clock 1100 ms, 100 ms past the debounce, so that back-to-back taps
    // in a test are not swallowed; the idle after the click runs whatever the click posted.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The text is set through the EditText, so its text watchers fire; the idle then runs anything
 * they posted.
 */
fun type(view: View, text: String) {
    (view as EditText).setText(text)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Every text shown under [view]. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of the dialogs now showing, newest last. */
fun dialogTexts(): List<String> =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window?.decorView) }

/**
 * Reads only the activity's own window; dialogs have windows of their own and are read by
 * dialogTexts.
 */
fun screenTexts(activity: Activity): List<String> = texts(activity.window.decorView)

/** Closes the dialogs now showing, so that a later check sees only what comes after. */
fun closeDialogs() {
    // Only showing dialogs are dismissed; idling afterwards lets the dismiss callbacks run before
    // the next action.
    ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits until [text] shows in a dialog (or on [activity]): the app's answers come from other threads. */
fun StandInRule.waitForText(text: String, activity: Activity? = null) {
    // Evaluated again on every poll, so newly shown dialogs and screen text are picked up; when
    // activity is null only dialogs are searched.
    val shown = { dialogTexts() + (activity?.let(::screenTexts) ?: emptyList()) }
    try {
        // An IllegalStateException from the wait is turned into an AssertionError that lists
        // everything shown, so a failure says what appeared instead.
        waitUntil { text in shown() }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" never showed; shown: ${shown()}")
    }
}

/**
 * Pre-order list of a view and all its descendants, with groups included; a null view gives an
 * empty list.
 */
private fun views(view: View?): List<View> =
    if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOfNotNull(view)

/** Taps the view showing [text] in the newest dialog that shows it (its clickable row or button). */
fun tapDialogText(text: String) {
    // Picks the newest showing dialog whose texts hold exactly this one; last throws
    // NoSuchElementException when no dialog shows it.
    val dialog = ShadowDialog.getShownDialogs().last { d -> d.isShowing && texts(d.window?.decorView).contains(text) }
    var view = views(dialog.window!!.decorView).first { it is TextView && it.text.toString() == text }
    // The matched text is often not itself clickable inside a row, so this climbs the parents
    // until one is; it stops at the root view when none is clickable.
    while (!view.isClickable && view.parent is View) view = view.parent as View
    tap(view)
}

/**
 * FileProvider keeps its roots in a static cache while each test has its own data folder: drops them, and
 * gives the app's provider (attached before the test) the roots of this test's folders.
 */
fun freshFileProviderRoots(context: Context) {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    // The same authority that ConfirmUserTest passes to getUriForFile; the !! on the next line
    // fails if no provider answers to it.
    val authority = "com.dalverex.dayworkapp.fileprovider"
    val client = context.contentResolver.acquireContentProviderClient(authority)!!
    // attachInfo makes the provider read its roots again against this context, so URIs for this
    // test's folders resolve.
    client.localContentProvider!!.attachInfo(context, context.packageManager.resolveContentProvider(authority, 0))
    client.close()
}

/**
 * Returns the newest attached fragment of type T; last throws NoSuchElementException when none is
 * attached.
 */
inline fun <reified T : Fragment> FragmentActivity.fragment(): T =
    supportFragmentManager.fragments.filterIsInstance<T>().last()

/** The activity [from] started last (null when none). */
fun started(from: Activity): Intent? = shadowOf(from).nextStartedActivity

/** A user row on the server stand-in, as a profile made through the app would be. */
fun serverUser(uid: String, vararg fields: Pair<String, Any?>) {
    val row = JsonObject()
    row.addProperty("user_id", uid)
    // The defaults go in first so that fields from the test can replace them: "otp_verified" to
    // true overrides the false set here, because addProperty replaces an existing member.
    row.addProperty("otp_verified", false)
    // Booleans and Numbers keep their JSON type; any other value is stored as its toString.
    for ((k, v) in fields) when (v) {
        is Boolean -> row.addProperty(k, v)
        is Number -> row.addProperty(k, v)
        // A null value leaves the property out of the row entirely.
        null -> {}
        else -> row.addProperty(k, v.toString())
    }
    StandInServer.store().table("users").insert(row)
}

/** A signed-in user whose profile is complete but for what the test leaves out. */
fun signedInUser(uid: String, vararg fields: Pair<String, Any?>) {
    // The row is stored before the session starts, so whatever the app loads for this uid after
    // sign-in is already there.
    serverUser(uid, *fields)
    StandIns.signIn(uid)
}
