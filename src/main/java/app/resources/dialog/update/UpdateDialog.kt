/*
 * Shows an app-update prompt. Its update choice tries to open the store listing and then closes
 * the dialog, and its later choice just closes it. As in the rating dialog, the callback is
 * attached only to the dismiss listener, so it runs after every close path. isShowing exposes the
 * dialog's current visibility to callers.
 */
package app.resources.dialog.update

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.openAppInGooglePlay
import kotlinx.android.extensions.LayoutContainer

class UpdateDialog private constructor(
    context: Context,
    callback: (() -> Unit)?
) : LayoutContainer {

    private val dialog = Dialog(context)
    private val contentView: View? = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null)

    override val containerView: View?
        get() = contentView

    init {
        // requestFeature must run before setContentView, or Android rejects it.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        contentView?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView!!.findViewById<TextView>(ViewIds.tvUpdate).setOnClickListener {
            // With an AppCompatActivity context, the store listing opens. The dialog is dismissed
            // afterwards in every case, which fires the callback.
            when (context) {
                is AppCompatActivity -> context.openAppInGooglePlay()
                is Fragment -> context.activity.let {
                    if (it is AppCompatActivity) it.openAppInGooglePlay()
                }
            }

            dismissDialog()
        }

        contentView!!.findViewById<TextView>(ViewIds.tvLater).setOnClickListener {
            dismissDialog()
        }

        // A cancel is followed by a dismiss, so the callback is left to the dismiss listener
        // alone.
        dialog.setOnCancelListener(UpdateCancelListener(null))

        dialog.setOnDismissListener(UpdateDismissListener(callback))
    }

    companion object UpdateDialogFactory {

        /**
         * callback defaults to null, so closes then have no follow-up.
         */
        fun create(context: Context, callback: (() -> Unit)? = null) = UpdateDialog(context, callback)
    }

    fun dismissDialog() {

        dialog.dismiss()
    }

    /**
     * Reports the live Dialog state, true from show until dismiss.
     */
    fun isShowing() = dialog.isShowing

    fun showDialog() {

        if (!dialog.isShowing)
            dialog.show()
    }
}
