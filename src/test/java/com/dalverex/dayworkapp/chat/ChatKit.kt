/*
 * Helpers shared by the chat tests sign a user in, route Splash to Home, open the chat tab, write
 * messages into the Realtime Database as the other side, and answer the system pickers that chat
 * screens start for a result. Picked content comes from PickedFiles, a ContentProvider under its
 * own authority. It reports the display name from the URI's last segment, while Robolectric's
 * resolver serves the bytes from a registered stream supplier. Every wait goes through the
 * StandInRule passed in, so callers must hold that rule in their test.
 */
package com.dalverex.dayworkapp.chat

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.firebase.database.FirebaseDatabase
import java.time.Instant
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import com.dalverex.dayworkapp.testing.shownWithText
import com.dalverex.dayworkapp.testing.shownTexts

/** What the chat tests share: a signed-in worker on Home, staff messages in the Realtime Database, texts shown. */
object ChatKit {
    const val USER = "demo-user"

    /** Signs [uid] in, lets Splash route to Home and opens Home with that intent. */
    fun home(rule: StandInRule, uid: String = USER): HomeActivity {
        // Sign-in comes before Splash is built, so the intent Splash starts is the one for this
        // user.
        StandIns.signIn(uid)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so this takes Splash's first start
        // and keeps polling while there is none.
        rule.waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        // Home is built from that very intent, so the extras Splash put on it reach Home.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        rule.settle()
        return home
    }

    /** The chat tab of [home], once it shows [shown]. */
    fun chatTab(rule: StandInRule, home: HomeActivity, shown: String) {
        home.findViewById<View>(R.id.flChatList).performClick()
        // contains matches any shown text that includes [shown], so a longer preview line still
        // counts.
        rule.waitUntil(10000) { texts(home.window.decorView).any { it.contains(shown) } }
    }

    /** A message the other side writes to personal channel [channelId] in the Realtime Database. */
    fun staffWrites(channelId: Int, data: String, type: String = "text", senderId: String = "company-3", minutesAgo: Long = 5, role: String = "admin") {
        // push() creates a new child key under messages/<channelId>, so each call adds one message
        // and repeated calls never overwrite each other. receiverRole is the opposite side: role
        // "admin" gives "user", and role "user" gives "admin". createdAt is an ISO-8601 instant
        // minutesAgo before now: the default 5 gives five minutes back, and 30 gives half an hour.
        FirebaseDatabase.getInstance().getReference("messages/$channelId").push().setValue(mapOf(
            "data" to data, "type" to type, "senderID" to senderId, "senderRole" to role, "receiverRole" to (if (role == "user") "admin" else "user"),
            "createdAt" to Instant.now().minusSeconds(minutesAgo * 60).toString()))
    }

    /**
     * A small PNG, used both as the gallery pick and as the crop output.
     */
    val PNG: ByteArray = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")

    /**
     * The next intent [activity] started for a result that [matches]: Robolectric keeps one list of those for the whole
     * app, so earlier plain starts (Home opening the chat) may still be queued ahead.
     */
    private fun startedForResult(activity: Activity, matches: (Intent) -> Boolean): Intent {
        // Each pass takes one queued intent, so non-matching ones are dropped; once the queue is
        // empty, the error ends the test instead of looping forever.
        while (true) {
            val next = shadowOf(activity).nextStartedActivityForResult ?: error("nothing started for a result")
            if (matches(next.intent)) return next.intent
        }
    }

    /** The device has a picker for [type]'s GET_CONTENT. */
    private fun picker(activity: Activity, type: String) {
        // The resolve info is keyed by this exact intent, so its action, OPENABLE category and
        // type must match what the screen starts, or no picker is found.
        val get = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type)
        shadowOf(activity.packageManager).addResolveInfoForIntent(get,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "files"; name = "files.Pick" } })
    }

    /** Taps [button] of [activity], then picks the document [name] in the system picker. */
    fun pickDocument(rule: StandInRule, activity: Activity, button: Int, name: String, bytes: ByteArray = "%PDF-1.4\n%%EOF".toByteArray()) {
        // Registered before the click, so the picker is in place by the time the screen looks for
        // one.
        picker(activity, "application/pdf")
        activity.findViewById<View>(button).performClick()
        val asked = startedForResult(activity) { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().setData(PickedFiles.offer(name, bytes)))
        rule.settle()
    }

    /** Chooses the gallery in the image dialog, picks a PNG and gives back the crop screen's result. */
    fun pickImage(rule: StandInRule, activity: androidx.fragment.app.FragmentActivity, button: Int = R.id.imvMoreAction) {
        picker(activity, "image/*")
        activity.findViewById<View>(button).performClick()
        // Settling after the click lets the image selector dialog show before it is looked up by
        // tag.
        rule.settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("Image-Selector-Dialog") as androidx.fragment.app.DialogFragment
        dialog.requireView().findViewById<View>(R.id.llGallery).performClick()
        val gallery = startedForResult(activity) { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(PickedFiles.offer("photo.png", PNG)))
        rule.settle()
        // The second start-for-result is told apart by its crop input-URI extra.
        val crop = startedForResult(activity) { it.hasExtra("CROPPING_IMAGE_INPUT_URI_EXTRA") }
        val cropped = java.io.File(activity.cacheDir, "cropped.png").apply { writeBytes(PNG) }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
            Intent().putExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA", Uri.fromFile(cropped).toString()))
        rule.settle()
    }

    fun texts(root: View): List<String> = shownTexts(root)

    /**
     * The error lists every shown text, so a failed lookup reports what was on screen.
     */
    fun withText(root: View, text: String): View =
        shownWithText(root, text).firstOrNull() ?: error("no view shows \"$text\" in ${texts(root)}")

    /** The clickable row holding [view]. */
    fun rowOf(view: View): View {
        var v: View = view
        // Climbs parents until it finds a clickable view or reaches a parent that is not a View.
        // If none is clickable, the topmost View is returned.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return v
    }
}

/** The system pickers' side: files offered as content:// URIs with their names. */
class PickedFiles : android.content.ContentProvider() {
    companion object {
        const val AUTHORITY = "standin.chat.picked"

        fun offer(name: String, bytes: ByteArray): Uri {
            // Registers the provider under AUTHORITY, so the resolver routes these content URIs to
            // query().
            Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY)
            val uri = Uri.parse("content://$AUTHORITY/$name")
            // the content itself through Robolectric's resolver (its ParcelFileDescriptor needs java.io opened on Java 17)
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().contentResolver)
                .registerInputStreamSupplier(uri) { java.io.ByteArrayInputStream(bytes) }
            return uri
        }
    }

    /**
     * Returning true marks the provider as loaded.
     */
    override fun onCreate() = true
    /**
     * Projection, selection and order are ignored: the answer is always one row with one
     * DISPLAY_NAME column, and the !! throws for a URI with no path.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): android.database.Cursor =
        android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!)) }
    /**
     * No type, no inserts and zero rows changed, because the provider only serves names.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
}
