/*
 * Gathers view, drawable and dialog helpers for the screens. Styling helpers write text, size,
 * colour and padding straight onto the view. Drawable helpers load resources through
 * AppCompatResources. Dialog helpers build and show in one call. The visibility helpers tie an
 * activity view to a fragment's lifecycle through an observer. Where a plain form would compile to
 * the same static method as its extension, @JvmName gives it a separate JVM name.
 */
package com.dalverex.dayworkapp.core.theme

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import app.resources.dialog.common.PositiveDialog
import com.dalverex.dayworkapp.R
import java.util.Locale

/*
 * Helpers that the screens call but that had no body, and the plain-argument forms of the Context
 * and Activity extensions (callers use both `context.getFailedColor()` and
 * `getFailedColor(context)`).
 */

/** Turns a TextView into the title of an app bar: one bold, centred line. */
fun TextView.setTitleText(title: String?) {
    text = title
    gravity = Gravity.CENTER
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.END
    // Passing the current typeface keeps the view's font family and only adds bold.
    setTypeface(typeface, Typeface.BOLD)
    // Pixel units, because getDimension already converted the resource to pixels; as sp the value
    // would be scaled a second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_18dp))
    setTextColor(context.getOnSurfaceColor())
}

/**
 * Without this name, the plain form and the extension above both compile to a static
 * setTitleText(TextView, String), and the two clash.
 */
@JvmName("setTitleTextOf")
fun setTitleText(textView: TextView, title: String?) = textView.setTitleText(title)

/** Shows a (vector) drawable in the ImageView, optionally scaled to [size] pixels and tinted. */
fun ImageView.setVectorImage(@DrawableRes imageResId: Int, size: Int? = null, tintColor: Int? = null) {
    // mutate() gives this view its own drawable state, so the tint does not reach other views that
    // use the same resource; an unknown resource leaves the view as it was.
    val drawable = AppCompatResources.getDrawable(context, imageResId)?.mutate() ?: return
    if (tintColor != null) {
        DrawableCompat.setTint(drawable, tintColor)
    }
    if (size != null) {
        // Size is applied only when the view already has layout params, such as after being added
        // to a parent; otherwise the size is skipped, but the drawable is still set.
        layoutParams?.let {
            it.width = size
            it.height = size
            // Reassigning the params requests a new layout, which writing width and height alone
            // would not do.
            layoutParams = it
        }
    }
    setImageDrawable(drawable)
}

/** Draws a (vector) drawable into a bitmap, [size] pixels square or at its own size. */
fun Context.getVectorBitmap(@DrawableRes imageResId: Int, size: Int? = null): Bitmap? {
    val drawable = AppCompatResources.getDrawable(this, imageResId) ?: return null
    // Without a size, the bitmap takes the drawable's intrinsic width and height; with size 48, it
    // is drawn at 48 by 48 pixels whatever its own size.
    return if (size != null) drawable.toBitmap(size, size) else drawable.toBitmap()
}

/**
 * Same JVM-name clash as above, this time with getVectorBitmap(Context, int, Integer).
 */
@JvmName("vectorBitmapOf")
fun getVectorBitmap(context: Context, @DrawableRes imageResId: Int, size: Int? = null): Bitmap? =
    context.getVectorBitmap(imageResId, size)

/** Explains why a permission is needed; [onConfirm] runs when the user agrees. */
fun Activity.showPermissionDialog(title: String, description: String, onConfirm: () -> Unit) {
    PositiveDialog.create(this, title, description, true, getString(R.string.label_ok), onConfirm).show()
}

fun getDpPixelSize(context: Context, dpValue: DpValue): Int = context.getDpPixelSize(dpValue)

fun getFailedColor(context: Context): Int = context.getFailedColor()

fun getSuccessColor(context: Context): Int = context.getSuccessColor()

fun getWarningColor(context: Context): Int = context.getWarningColor()

fun getSurfaceColor(context: Context): Int = context.getSurfaceColor()

fun getPrimaryColor(context: Context): Int = context.getPrimaryColor()

fun getSecondaryColor(context: Context): Int = context.getSecondaryColor()

fun getDefaultLocale(context: Context): Locale = context.getDefaultLocale()

fun hideSoftKeyboard(activity: Activity) = activity.hideSoftKeyboard()

fun getFileDisplayName(context: Context, uri: android.net.Uri): String? = context.getFileDisplayName(uri)

fun showNaturalDialog(
    activity: androidx.appcompat.app.AppCompatActivity,
    title: String,
    description: String,
    canDismiss: Boolean = true,
    positiveBlock: () -> Unit = {}
) = activity.showNaturalDialog(title, description, canDismiss, positiveBlock)

fun showSnackbar(rootView: android.view.View, message: String) = rootView.showSnackbar(message)

fun getAppLanguage(context: Context): String = context.getAppLanguage()

/**
 * Calls the isTablet function that takes the Context as an argument, the opposite direction to the
 * plain forms above.
 */
fun Context.isTablet(): Boolean = isTablet(this)

fun Int.withAlpha(alpha: Int): Int = withAlpha(this, alpha)

fun getActiveColor(context: Context): Int = context.getActiveColor()

fun getColorFromThemeAttribute(context: Context, @androidx.annotation.AttrRes colorResId: Int): Int =
    context.getColorFromThemeAttribute(colorResId)

/** [drawable] that ripples in [rippleColor] when touched. */
fun getRippleDrawableWithColor(context: Context, drawable: android.graphics.drawable.Drawable, rippleColor: Int): android.graphics.drawable.Drawable =
    android.graphics.drawable.RippleDrawable(android.content.res.ColorStateList.valueOf(rippleColor), drawable, null)

/** Shows [label] in a TextView used as a field label. */
fun setupLabel(textView: TextView, label: String) {
    textView.text = label
}

/** Shows a (vector) icon in [imageView] at [size] pixels. */
fun setupIcon(imageView: ImageView, @DrawableRes imageResId: Int, size: Int) = imageView.setVectorImage(imageResId, size)

/** Separates the rows of a vertical list with the platform's divider. */
fun androidx.recyclerview.widget.RecyclerView.setDefaultDivider() {
    // Each call adds another decoration, so calling it twice on one list draws two dividers per
    // row.
    addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL))
}

fun <T> areEqual(oldOne: T, newOne: T): Boolean = oldOne.areEqual(newOne)

fun navigateWithNewTask(activity: Activity, intent: android.content.Intent) = activity.navigateWithNewTask(intent)

fun getDisableColor(context: Context): Int = context.getDisableColor()

fun getSuccessColorVariant(context: Context): Int = context.getSuccessColorVariant()

fun getFailedColorVariant(context: Context): Int = context.getFailedColorVariant()

fun getWarningColorVariant(context: Context): Int = context.getWarningColorVariant()

fun getOnSecondaryColor(context: Context): Int = context.getOnSecondaryColor()

/** Hides the screen's back button while [fragment] is shown over it, and brings it back after. */
fun Activity.setBackButtonVisibility(fragment: androidx.fragment.app.Fragment) = hideWhileShown(R.id.flBack, fragment)

/** Hides the screen's end button while [fragment] is shown over it, and brings it back after. */
fun Activity.setEndButtonVisibility(fragment: androidx.fragment.app.Fragment) = hideWhileShown(R.id.flEnd, fragment)

private fun Activity.hideWhileShown(viewId: Int, fragment: androidx.fragment.app.Fragment) {
    val view = findViewById<android.view.View>(viewId) ?: return
    // Captured now, not when the fragment is created; ON_DESTROY restores this value even if the
    // view changed in between.
    val shownBefore = view.visibility
    // An observer added to a lifecycle that is already created still receives ON_CREATE, so hiding
    // happens even when this runs late.
    fragment.lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
        override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
            when (event) {
                androidx.lifecycle.Lifecycle.Event.ON_CREATE -> view.visibility = android.view.View.GONE
                // Tied to the fragment's own ON_DESTROY, not its view's, so a fragment kept on the
                // back stack keeps the view hidden.
                androidx.lifecycle.Lifecycle.Event.ON_DESTROY -> view.visibility = shownBefore
                else -> Unit
            }
        }
    })
}

/** The text without zero-width spaces (U+200B), which some keyboards insert. */
fun String.stripZeroWidthSpace(): String = replace("\u200B", "")

/** The transition a fragment leaves with when popped: a slide to the end, optionally fading. */
fun androidx.fragment.app.Fragment.setDefaultReturnTransition(withAnimFade: Boolean = true) {
    // Used when the fragment is popped off the back stack; the slide and the optional fade share
    // the 300 ms duration and the interpolator set on the set.
    returnTransition = androidx.transition.TransitionSet().apply {
        addTransition(androidx.transition.Slide(Gravity.END))
        if (withAnimFade) {
            addTransition(androidx.transition.Fade())
        }
        setInterpolator(android.view.animation.AccelerateDecelerateInterpolator())
        setDuration(300L)
    }
}

/** The location-permission screen this view is shown in, if any. */
fun android.view.View.findLocationAwareActivity(): com.dalverex.dayworkapp.core.base.LocationPermissionActivity? {
    // A view's context is often a wrapper around the activity, such as a theme wrapper, so the
    // loop unwraps baseContext until it meets the activity or a context that wraps nothing.
    var current: Context? = context
    while (current is android.content.ContextWrapper) {
        if (current is com.dalverex.dayworkapp.core.base.LocationPermissionActivity) return current
        current = current.baseContext
    }
    // Null when no context in the chain is that activity, e.g. a view built with the application
    // context.
    return null
}

/** Styles a TextView as a text action of the app bar: [text] in the primary colour, padded. */
fun TextView.setAppBarActionText(text: String, @androidx.annotation.DimenRes textSize: Int, @androidx.annotation.DimenRes padding: Int) {
    this.text = text
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
    setTextColor(context.getPrimaryColor())
    // Whole pixels, as setPadding needs, applied to all four sides.
    val px = resources.getDimensionPixelSize(padding)
    setPadding(px, px, px, px)
}

/** Asks the user to confirm [title] / [message]; [onConfirm] runs on OK, Cancel just closes. */
fun androidx.fragment.app.Fragment.showConfirmDialog(title: String, message: String, onConfirm: () -> Unit) {
    // requireContext throws when the fragment is not attached, so call this only while the
    // fragment is added.
    com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.label_ok) { _, _ -> onConfirm() }
        .setNegativeButton(R.string.label_button_cancel, null)
        .show()
}

/** The settings page [openSettings] opens: the app's own page in the system settings. */
object AppSettings

fun Context.openSettings(target: AppSettings) {
    // target only selects this overload; the page is always the app's details screen, found by a
    // package URI built from packageName, and NEW_TASK lets a non-activity Context start it.
    startActivity(
        android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(android.net.Uri.fromParts("package", packageName, null))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
