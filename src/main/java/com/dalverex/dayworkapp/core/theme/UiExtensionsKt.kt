/*
 * Gathers stateless extension helpers that Android screens share: copying picked content into the
 * cache and handing it out through the app's FileProvider, resolving theme colors, showing
 * dialogs, snackbars and transitions, signing out of Firebase and the social providers, routing
 * job deep links to the work detail screen, building compound drawables, and small number and
 * string formatting. Most functions act only on their receiver. copyToAppSpecificDir relies on
 * getFileDisplayName for the file name. handleJobDynamicLink feeds navigateToWorkDetailIfIdFound,
 * which parses through extractWorkId. Every Fragment dialog helper delegates to its
 * AppCompatActivity twin, and the only persisted state touched is the per-case rating timestamp
 * read and written around the rating dialog.
 */
package com.dalverex.dayworkapp.core.theme

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannedString
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.net.toUri
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.dalverex.dayworkapp.BuildConfig
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkApp
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.welcome.LoginMethod
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity

import app.resources.dialog.rating.RatingDialog
import app.resources.dialog.common.InformationDialog
import app.resources.dialog.common.DescriptionDialog as NaturalDialog
import app.resources.dialog.common.NegativeDialog
import app.resources.dialog.common.NoticeDialog
import app.resources.dialog.common.PositiveDialog
import app.resources.dialog.common.PositiveTitleDialog

import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet

import io.reactivex.Single
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.linecorp.linesdk.api.LineApiClientBuilder

import org.threeten.bp.Instant

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Queries the content provider with all columns and returns the DISPLAY_NAME of the first row, or
 * null when the query yields no cursor or no rows. use closes the cursor on both returns, because
 * the lambda is inline and return leaves the whole function.
 */
fun Context.getFileDisplayName(uri: Uri): String? {
    val contentResolver = this.contentResolver
    val cursor = contentResolver.query(uri, null, null, null, null, null)
    return cursor?.use {
        if (it.moveToFirst()) {
            val displayNameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val displayName = it.getString(displayNameIndex)

            timber.log.Timber.d("Display Name: $displayName")
            return displayName
        }
        return null
    }
}

/**
 * Copies the content behind uri into cacheDir/filePathByType and returns a content Uri for the
 * copy. The result is null when the stream can't be opened, the name is unknown, or any step
 * throws.
 */
fun Context.copyToAppSpecificDir(uri: Uri, filePathByType: String): Uri? {
    val contentResolver = this.contentResolver
    contentResolver.openInputStream(uri)?.let { inputStream ->
        val dir = File(this.cacheDir, filePathByType)
        if (!dir.exists()) {
            // mkdirs also creates missing parents, so a nested filePathByType such as "docs/pdf"
            // works.
            dir.mkdirs()
        }
        try {
            val fileName = this.getFileDisplayName(uri) ?: return null
            // The display name is only the prefix: createTempFile appends random digits and no
            // suffix, so "a.pdf" becomes something like "a.pdf1234567". A prefix shorter than
            // three characters makes it throw, which the catch turns into null.
            val file = File.createTempFile(fileName, "", dir)
            val outputStream: OutputStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of stream, ending the loop; each pass writes only the length
            // bytes actually read, up to 1024.
            while (inputStream.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }

            outputStream.flush()
            outputStream.close()
            inputStream.close()

            // The authority must equal the provider declared for this app, applicationId plus
            // ".fileprovider", and the file must lie under a path that provider exposes, or
            // getUriForFile throws and the catch returns null.
            return FileProvider.getUriForFile(this, "${BuildConfig.APPLICATION_ID}.fileprovider", file)
        } catch (e: Exception) {
            return null
        }
    }
    return null
}

/**
 * Creates an empty .jpg under cacheDir/images and returns its content Uri, ready to hand to a
 * camera app as the output target.
 */
fun Context.getTempCapturedImageUri(): Uri {
    val currentTimeValue = Instant.now().epochSecond
    val dir = File(this.cacheDir, "images")
    if (!dir.exists()) {
        dir.mkdirs()
    }
    // The epoch-second prefix alone could repeat within one second, but createTempFile adds random
    // digits, so two captures in the same second still get distinct files.
    val file = File.createTempFile("captured_$currentTimeValue", ".jpg", dir)
    return FileProvider.getUriForFile(this, "${BuildConfig.APPLICATION_ID}.fileprovider", file)
}

/**
 * Resolves a theme attribute to a color int, following references because of the true flag. When
 * the attribute is missing from the theme, Color.BLACK is returned.
 */
fun Context.getColorFromThemeAttribute(@AttrRes colorResId: Int): Int {
    val typedValue = TypedValue()
    val theme = this.theme

    if (theme.resolveAttribute(colorResId, typedValue, true)
    ) {
        // A resourceId of 0 means the attribute holds a literal color in data, such as #FF336699,
        // rather than a reference to a color resource.
        if (typedValue.resourceId == 0) {
            return typedValue.data
        }

        return ContextCompat.getColor(this, typedValue.resourceId)
    }

    return Color.BLACK
}

/**
 * Each getter below maps one theme attribute through getColorFromThemeAttribute, so the color
 * follows the theme of the context it is called on and falls back to black when the attribute is
 * missing.
 */
fun Context.getAppBackgroundColor(): Int = getColorFromThemeAttribute(R.attr.dayWorkAppBackground)

fun Context.getAppBackgroundVariantColor(): Int = getColorFromThemeAttribute(R.attr.dayWorkAppBackgroundVariant)

fun Context.getActiveColor(): Int = getColorFromThemeAttribute(R.attr.dayWorkColorActive)

fun Context.getBlueColor(): Int = getColorFromThemeAttribute(R.attr.dayWorkBlueColor)

fun Context.getSuccessColor(): Int = getColorFromThemeAttribute(R.attr.dayWorkSuccessColor)

fun Context.getSuccessColorVariant(): Int = getColorFromThemeAttribute(R.attr.dayWorkSuccessColorVariant)

fun Context.getFailedColor(): Int = getColorFromThemeAttribute(R.attr.dayWorkFailedColor)

fun Context.getFailedColorVariant(): Int = getColorFromThemeAttribute(R.attr.dayWorkFailedColorVariant)

fun Context.getDisableColor(): Int = getColorFromThemeAttribute(R.attr.dayWorkColorDisable)

fun Context.getWarningColor(): Int = getColorFromThemeAttribute(R.attr.dayWorkWarningColor)

fun Context.getWarningColorVariant(): Int = getColorFromThemeAttribute(R.attr.dayWorkWarningColorVariant)

fun Context.getSurfaceColor(): Int = getColorFromThemeAttribute(R.attr.colorSurface)

fun Context.getOnSurfaceColor(): Int = getColorFromThemeAttribute(R.attr.colorOnSurface)

fun Context.getPrimaryColor(): Int = getColorFromThemeAttribute(R.attr.colorPrimary)

fun Context.getOnPrimaryColor(): Int = getColorFromThemeAttribute(R.attr.colorOnPrimary)

fun Context.getSecondaryColor(): Int = getColorFromThemeAttribute(R.attr.colorSecondary)

fun Context.getOnSecondaryColor(): Int = getColorFromThemeAttribute(R.attr.colorOnSecondary)

/**
 * Returns true when the screen is square, when its smallest width is at least 600dp, or when it is
 * taller than wide. For example, a 1080x1920 portrait screen returns true through the last test,
 * while a 1920x1080 landscape screen with smallest width 411dp returns false.
 */
fun isTablet(context: Context): Boolean {
    val configuration = context.resources.configuration
    val displayMetrics = context.resources.displayMetrics
    return (displayMetrics.widthPixels == displayMetrics.heightPixels || configuration.smallestScreenWidthDp >= 600) ||
            displayMetrics.widthPixels < displayMetrics.heightPixels
}

/**
 * Calls initDagger only when the application is DayWorkApp; for any other Application the safe
 * cast yields null and nothing happens.
 */
fun Application.triggerCreateNewAppComponent() {
    (this as? DayWorkApp)?.initDagger()
}

/**
 * Returns the first entry of the configuration's locale list, the user's top preference for this
 * context's resources.
 */
fun Context.getDefaultLocale(): Locale = ConfigurationCompat.getLocales(resources.configuration)[0]

/**
 * Returns true only when Play services report SUCCESS. A user-resolvable problem shows the Play
 * services error dialog, whose result comes back to this activity under request code 117; any
 * other problem runs the callback instead. Both failure paths return false.
 */
fun AppCompatActivity.isGooglePlayServicesAvailable(inCaseGoogleServiceCantResolvable: () -> Unit): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
    if (status != ConnectionResult.SUCCESS) {
        if (googleApiAvailability.isUserResolvableError(status)) {
            googleApiAvailability.getErrorDialog(this, status, 117)?.show()
        } else {
            inCaseGoogleServiceCantResolvable()
        }

        return false
    }

    return true
}

/**
 * Targets the Play Store app by package first. If that app isn't installed, startActivity throws
 * ActivityNotFoundException and the same store URL opens in whatever app handles web links.
 */
fun AppCompatActivity.openAppInGooglePlay() {
    try {
        val uri = "https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}".toUri()
        val googlePlayIntent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending")
        startActivity(googlePlayIntent)
    } catch (e: ActivityNotFoundException) {
        val uri = "https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}".toUri()
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

}

/**
 * Opens a fixed web address in any app that can view it; unlike openAppInGooglePlay, no
 * ActivityNotFoundException is caught here.
 */
fun Activity.openJobPostOnExternal() {
    val uri: Uri
    uri = "https://company.example/register".toUri()
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

/**
 * Always signs out of Firebase first, then ends the provider's own session. When loginMethod is
 * set, only that provider is signed out; when it is null, Google, Facebook and LINE are signed out
 * in turn. Provider sign-outs complete asynchronously and only log their results, so callers get
 * no completion signal.
 */
fun Context.logoutFromRootSession(loginMethod: LoginMethod? = null) {
    FirebaseAuth.getInstance().signOut()

    if (loginMethod != null) {
        when(loginMethod) {
            LoginMethod.GOOGLE -> {
                // The options mirror the ones used to sign in, so getClient returns a client bound
                // to the same Google configuration whose session signOut clears.
                val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()

                GoogleSignIn.getClient(this, signInOptions)?.signOut()
                    ?.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            timber.log.Timber.d("Logout from Google: successful!")
                        } else {
                            timber.log.Timber.d("Logout from Google failed: ${task.exception?.message}")
                        }
                    } ?: run {
                    timber.log.Timber.d("Google session not found!")
                }
            }
            LoginMethod.FACEBOOK -> {
                LoginManager.getInstance().logOut()
                timber.log.Timber.d("Logout from Facebook: successful!")
            }
            LoginMethod.LINE -> {
                val lineApiClient = LineApiClientBuilder(this, "YOUR_LINE_CHANNEL_ID").build()

                // The LINE logout call blocks on the network, so it runs on the io scheduler. The
                // emitted value is whether LINE reported success, and errors reach only the log.
                Single.fromCallable(Callable { lineApiClient.logout().isSuccess })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe({
                        timber.log.Timber.d("Logout from Line: $it")
                    }, {
                        timber.log.Timber.e("HardError on logging out from Line: ${it.message}")
                    })
            }
            LoginMethod.EMAIL_PASSWORD -> {
                /**
                 * Email password login doesn't have their root session. do nothing with logging out.
                 */
                timber.log.Timber.d("Email password login doesn't have their root session. do nothing with logging out.")
            }
            else -> {}
        }
    } else {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        GoogleSignIn.getClient(this, signInOptions)?.signOut()
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    timber.log.Timber.d("Logout from Google: successful!")
                } else {
                    timber.log.Timber.d("Logout from Google failed: ${task.exception?.message}")
                }
            } ?: run {
            timber.log.Timber.d("Google session not found!")
        }

        LoginManager.getInstance().logOut()
        timber.log.Timber.d("Logout from Facebook: successful!")
        // The Disposable is kept so the callbacks can dispose the subscription once it finishes.
        // If a callback fires before subscribe returns and the assignment happens, subscription is
        // still null and the let is skipped.
        var subscription: io.reactivex.disposables.Disposable? = null
        val lineApiClient = LineApiClientBuilder(this, "YOUR_LINE_CHANNEL_ID").build()

        subscription = Single.fromCallable(Callable { lineApiClient.logout().isSuccess })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({
                timber.log.Timber.d("Logout from Line: $it")
                subscription?.let { sub ->
                    if (!sub.isDisposed) {
                        sub.dispose()
                    }
                }
            }, {
                timber.log.Timber.e("HardError on logging out from Line: ${it.message}")
                subscription?.let { sub ->
                    if (!sub.isDisposed) {
                        sub.dispose()
                    }
                }
            })
    }
}

/**
 * Shows a long-duration snackbar anchored to this view and lets its message wrap to three lines.
 * If the Material text view isn't found, the snackbar still shows with its default line limit.
 */
fun View.showSnackbar(message: String) {
    val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    val textView = snackBar.view.findViewById<TextView>(R.id.snackbar_text)
    textView?.setMaxLines(3)
    snackBar.show()
}

/**
 * NEW_TASK with CLEAR_TASK removes every activity in the existing task, so the target becomes the
 * root and Back exits the app instead of returning here. The flags are added to the caller's own
 * intent object.
 */
fun Fragment.navigateWithNewTask(intent: Intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

/**
 * Same flags and effect as the Fragment version, started from the activity.
 */
fun Activity.navigateWithNewTask(intent: Intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

/**
 * Shows the rating dialog at most once per 30 days for each case and returns whether it was shown.
 */
fun Context.showAppRatingDialogIfNeeded(case: AppRatingCase, doAfterClickPositive: (() -> Unit)? = null): Boolean {
    val currentTime = Instant.now()
    val currentTimeValue = currentTime.epochSecond

    // Show the rating dialog only if it was last shown for this case more than 30 days ago:
    val trigger = (currentTimeValue - this.getLatestEpochThatAppRatingDialogWasShown(case)) > (60 * 60 * 24 * 30) // = 30 days
    if (trigger) {
        // The timestamp is saved before the dialog opens, so the case counts as shown even if the
        // user dismisses it without rating.
        this.setLatestEpochThatAppRatingDialogWasShown(case, currentTimeValue)

        RatingDialog.create(this, doAfterClickPositive).showDialog()
    }

    return trigger
}

/**
 * Replaces the top byte of color with alpha, keeping red, green and blue:
 * withAlpha(0xFF336699.toInt(), 0x80) gives 0x80336699. alpha is expected in 0..255, because
 * higher bits shift out of the Int.
 */
fun withAlpha(color: Int, alpha: Int): Int {
    return alpha shl 24 or (color and 0x00ffffff)
}

fun AppCompatActivity.showJustTitlePositiveDialog(title: String, canDismiss: Boolean, action: () -> Unit) {
    PositiveTitleDialog.create(this, title, canDismiss, action).showDialog()
}

fun AppCompatActivity.showNaturalDialog(title: String, description: String, canDismiss: Boolean = true, action: () -> Unit = {}) {
    NaturalDialog.create(this, title, description, canDismiss, action).showDialog()
}

fun AppCompatActivity.showPositiveDialog(title: String, description: String?, canDismiss: Boolean, buttonText: String?, action: () -> Unit) {
    PositiveDialog.create(this, title, description, canDismiss, buttonText, action).show()
}

fun AppCompatActivity.showNegativeDialog(title: String, description: String, cancelable: Boolean = true, buttonText: String? = null,
                                         action: () -> Unit = {}) {
    NegativeDialog.create(this, title, description, cancelable, buttonText, action).show()
}

fun AppCompatActivity.showNoticeDialog(title: SpannedString, description: SpannedString, onDismiss: () -> Unit) {
    NoticeDialog.create(this, title, description, onDismiss).show()
}

fun AppCompatActivity.showInformationDialog(title: String, description: String?, canDismiss: Boolean, buttonText: String?, action: () -> Unit) {
    InformationDialog.create(this, title, description, canDismiss, buttonText, action).showDialog()
}

/**
 * requireActivity throws IllegalStateException when the fragment isn't attached. If the host isn't
 * an AppCompatActivity, the call does nothing.
 */
fun Fragment.showJustTitlePositiveDialog(title: String, canDismiss: Boolean = true, action: () -> Unit = {}) {
    (this.requireActivity() as? AppCompatActivity)?.apply {
        // Inside apply, the activity is the innermost receiver, so this resolves to the
        // AppCompatActivity extension rather than calling the Fragment one again. The other
        // Fragment helpers below rely on the same resolution.
        showJustTitlePositiveDialog(title, canDismiss, action)
    }
}

fun Fragment.showNaturalDialog(title: String, description: String, canDismiss: Boolean = true, action: () -> Unit = {}) {
    (this.requireActivity() as? AppCompatActivity)?.apply {
        showNaturalDialog(title, description, canDismiss, action)
    }
}

fun Fragment.showNegativeDialog(title: String, description: String, cancelable: Boolean = true, buttonText: String? = null,
                                action: () -> Unit = {}) {
    (this.requireActivity() as? AppCompatActivity)?.apply {
        showNegativeDialog(title, description, cancelable, buttonText, action)
    }
}

fun Fragment.showNoticeDialog(title: SpannedString, description: SpannedString, onDismiss: () -> Unit = {}) {
    (this.requireActivity() as? AppCompatActivity)?.apply {
        showNoticeDialog(title, description, onDismiss)
    }
}

fun Fragment.showInformationDialog(title: String, description: String?, canDismiss: Boolean = true, buttonText: String? = null, action: () -> Unit = {}) {
    (this.requireActivity() as? AppCompatActivity)?.apply {
        showInformationDialog(title, description, canDismiss, buttonText, action)
    }
}

fun Fragment.showPositiveDialog(title: String, description: String?, canDismiss: Boolean = true, buttonText: String? = null, action: () -> Unit = {}) {
    (this.requireActivity() as? AppCompatActivity)?.apply {
        showPositiveDialog(title, description, canDismiss, buttonText, action)
    }
}

/**
 * Sets the transition played when this fragment enters: a slide from the end edge, optionally with
 * a fade, over 300 ms that accelerates then decelerates. It must be set before the fragment
 * transaction runs to take effect.
 */
fun Fragment.setDefaultEnterTransition(withAnimFade: Boolean = true) {
    enterTransition = TransitionSet().apply {
        addTransition(Slide(Gravity.END))
        if (withAnimFade) {
            addTransition(Fade())
        }

        setInterpolator(AccelerateDecelerateInterpolator())
        setDuration(300L)
    }
}

/**
 * Mirror of the enter transition for exit, sliding toward the start edge so the two read as one
 * movement when a new fragment replaces this one.
 */
fun Fragment.setDefaultExitTransition(withAnimFade: Boolean = true) {
    exitTransition = TransitionSet().apply {
        addTransition(Slide(Gravity.START))
        if (withAnimFade) {
            addTransition(Fade())
        }

        setInterpolator(AccelerateDecelerateInterpolator())
        setDuration(300L)
    }
}

/**
 * Works only while some view in this activity has focus, since its window token is needed; with
 * nothing focused, the keyboard is left as it is.
 */
fun Activity.hideSoftKeyboard(){
    val view = currentFocus
    if (view != null) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * SHOW_IMPLICIT asks for the keyboard as a hint rather than a forced request, so the input method
 * may decline. Nothing happens when no view has focus.
 */
fun Activity.showSoftKeyboard(){
    val view = currentFocus
    if (view != null) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Resolves a Firebase dynamic link from the intent and opens the job it points to. When there is
 * no dynamic link or resolution fails, it falls back to the intent's raw data URI, so plain deep
 * links reach the same path. The listeners are bound to this activity and are dropped if it stops
 * before the task completes.
 */
fun Activity.handleJobDynamicLink(intent: Intent, ifWorkIdNotFound: () -> Unit) {
    FirebaseDynamicLinks.getInstance()
        .getDynamicLink(intent)
        .addOnSuccessListener(this) {
            if (it != null) {
                timber.log.Timber.d("Deep link found in dynamic link: ${it.link}")

                this.navigateToWorkDetailIfIdFound(it.link, ifWorkIdNotFound)
            } else {
                timber.log.Timber.d("Deep link in dynamic link not found, maybe this link is a deep link itself: ${intent.data}")

                this.navigateToWorkDetailIfIdFound(intent.data, ifWorkIdNotFound)
            }
        }
        .addOnFailureListener(this) {
            timber.log.Timber.e("Failed on getting dynamic link: ${it.stackTrace}, trying to extract link from intent data: ${intent.data}")

            this.navigateToWorkDetailIfIdFound(intent.data, ifWorkIdNotFound)
        }
}

/**
 * Opens the work detail screen when a work id can be read from uri, otherwise runs the callback;
 * -1 is the not-found marker from extractWorkId.
 */
private fun Activity.navigateToWorkDetailIfIdFound(uri: Uri?, ifWorkIdNotFound: () -> Unit) {
    val workId = extractWorkId(uri)

    timber.log.Timber.d("Work id found on deep link: $uri -> $workId, navigating to WorkDetailActivity..")

    if (workId != -1) {
        val workDetailIntent = Intent(this, WorkDetailActivity::class.java)
        // The extra key must match the one WorkDetailActivity reads, or the detail screen gets no
        // id.
        workDetailIntent.putExtra("WORK_ID_INTENT_CODE", workId)

        val mainTabIntent = Intent(this, HomeActivity::class.java)
        mainTabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Home starts as the root of a freshly cleared task with WorkDetailActivity on top of it,
        // so Back from the detail lands on Home instead of leaving the app.
        this.startActivities(arrayOf(mainTabIntent, workDetailIntent))
    } else {
        ifWorkIdNotFound()
    }
}

private fun extractWorkId(uri: Uri?): Int {
    return try {
        val intentUrlString = uri.toString()
        val startIndex = intentUrlString.indexOf("work_id=") + 8
        intentUrlString.substring(startIndex, intentUrlString.length).toIntOrNull() ?: -1
    } catch (e: Exception) {
        -1
    }
}

/**
 * Compares the two values with == inside callIfNotNull2 and returns that result; whenever
 * callIfNotNull2 yields null, the answer is false.
 */
fun <T> T.areEqual(anotherOne: T): Boolean {
    return callIfNotNull2(this, anotherOne) { old, new -> old == new } ?: false
}

/**
 * Builds an HTTP Authorization value: "abc" becomes "Bearer abc". No check is made for an existing
 * prefix.
 */
fun String.addBearerPrefix(): String {
    return "Bearer $this"
}

/**
 * Formats with at most two decimals and FLOOR rounding, then parses back. 3.149f gives 3.14, and
 * -1.231f gives -1.24 because FLOOR rounds toward negative infinity. Locale.US fixes the decimal
 * point so toFloat can parse the text under any device locale.
 */
fun Float.truncateToTwoDecimals(): Float {
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    df.roundingMode = RoundingMode.FLOOR
    return df.format(this).toFloat()
}

/**
 * Applies HALF_UP to two places on the exact binary value of the double. 1.005 is stored slightly
 * below 1.005, so it becomes 1.0 rather than 1.01.
 */
fun roundToTwoDecimals(value: Double): Double {
    return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
}

/**
 * Cuts the string to its first maxLength characters: "hello" with 3 gives "hel". A string exactly
 * maxLength long comes back with the same content, and a negative maxLength makes substring throw.
 */
fun String.limitMessageLength(maxLength: Int): String {
    if (this.length >= maxLength) {
        return this.substring(0, maxLength)
    }

    return this
}

/**
 * Shows imageResId right away as a placeholder in the left slot through setDrawableArray. It then
 * loads imageUrl with Glide into a dimenSize square, optionally circle-cropped, and swaps it in
 * when ready. Size defaults to R.dimen.size24dp.
 */
@SuppressLint("CheckResult")
fun TextView.setStartDrawableFromRemote(context: Context, imageUrl: String?, tintColor: Int? = null,
                                        size: Int? = null, withRequestOptions: Boolean = false, @DrawableRes imageResId: Int? = null) {
    val dimenSize = size ?: this.resources.getDimensionPixelSize(R.dimen.size24dp)
    imageResId?.let { this.setDrawableArray(context, arrayOf(it, null, null, null), tintColor, size) }
    val glideRequestBuilder = Glide.with(context).load(imageUrl)
    if (withRequestOptions) {
        glideRequestBuilder.apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
    }
    glideRequestBuilder.into(object : com.bumptech.glide.request.target.CustomTarget<Drawable>(dimenSize, dimenSize) {

        override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
            // SRC_IN keeps the image's alpha shape and fills it with tintColor. The wrapped
            // drawable is mutated so the tint doesn't reach other users of the same drawable
            // state.
            val finalDrawable = if (tintColor != null) {
                DrawableCompat.wrap(resource).mutate().also { drawable ->
                    DrawableCompat.setTint(drawable, tintColor)
                    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
                }
            } else resource

            // Setting the loaded image this way also clears any top, right or bottom drawable on
            // this view.
            this@setStartDrawableFromRemote.setCompoundDrawablesWithIntrinsicBounds(finalDrawable, null, null, null)
        }

        // Leaves the current drawable in place when Glide clears the load.
        override fun onLoadCleared(drawable: Drawable?) {

        }
    })
}

/**
 * Rasterizes a drawable resource to a dimenSize square bitmap and sets it in the left or right
 * slot, clearing the other three. A null imageResId removes all compound drawables, and if the
 * resource can't be loaded the view keeps its current drawables.
 */
@DrawableRes
fun TextView.setDrawable(context: Context,
                         @DrawableRes imageResId: Int?,
                         tintColor: Int? = null,
                         size: Int? = null, direction: DrawableSide = DrawableSide.DrawableStart) {

    if (imageResId != null) {
        val dimenSize = size ?: this.resources.getDimensionPixelSize(R.dimen.size24dp)

        // AppCompatResources loads vector drawables on older API levels too; toBitmap then fixes
        // the pixel size regardless of intrinsic size.
        val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, imageResId)
        val bitmap = drawable?.toBitmap(dimenSize, dimenSize)

        if (bitmap != null) {
            var finalDrawable: Drawable = bitmap.toDrawable(this.resources)
            if (tintColor != null) {
                finalDrawable = DrawableCompat.wrap(finalDrawable).mutate().also { drawable ->
                    DrawableCompat.setTint(drawable, tintColor)
                    // SRC_ATOP draws the tint only where the bitmap has pixels, keeping the
                    // bitmap's alpha.
                    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP)
                }
            }

            when (direction) {
                DrawableSide.DrawableStart -> {
                    this.setCompoundDrawablesWithIntrinsicBounds(finalDrawable, null, null, null)
                }
                DrawableSide.DrawableEnd -> {
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, finalDrawable, null)
                }
            }
        }
    } else {
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}

/**
 * Builds up to four compound drawables from imageResourceIds in order left, top, right, bottom,
 * and a null entry leaves that slot empty. The array needs at least four entries or indexing
 * throws; entries past the fourth are ignored.
 */
@DrawableRes
fun TextView.setDrawableArray(context: Context,
                         @DrawableRes imageResourceIds: Array<Int?>,
                         tintColor: Int? = null,
                         size: Int? = null) {

    val dimenSize = size ?: this.resources.getDimensionPixelSize(R.dimen.size24dp)

    val finalDrawables = imageResourceIds.map { resId ->
        val drawable = resId?.let { androidx.appcompat.content.res.AppCompatResources.getDrawable(context, it) }
        val bitmap = drawable?.toBitmap(dimenSize, dimenSize)

        val finalDrawable = bitmap?.toDrawable(this.resources)
        finalDrawable?.let {
            if (tintColor != null) {
                DrawableCompat.wrap(it).mutate().also { drawable ->
                    DrawableCompat.setTint(drawable, tintColor)
                    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
                }
            }
        }

        finalDrawable
    }

    this.setCompoundDrawablesWithIntrinsicBounds(
        finalDrawables[0],
        finalDrawables[1],
        finalDrawables[2],
        finalDrawables[3]
    )
}

/**
 * Runs action for the first click, then ignores further clicks for 1000 ms on the main-thread
 * clock, so clicks at 0, 400 and 1200 ms fire at 0 and 1200. The subscription lives until
 * compositeDisposable is cleared or disposed.
 */
fun View.setOnClickWithDebounce(compositeDisposable: io.reactivex.disposables.CompositeDisposable, action: () -> Unit) {
    val disposable = com.jakewharton.rxbinding2.view.RxView.clicks(this)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe { action.invoke() }
    compositeDisposable.add(disposable)
}
