/*
 * Shows a rating prompt with two choices: one tries to open the app's store listing and then
 * closes the dialog, the other just closes it. Every way the dialog closes ends in its dismiss
 * listener, which is the single place the optional callback runs. The cancel listener is given no
 * callback. Instances come from create, and showDialog avoids a second show.
 */
package app.resources.dialog.rating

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

class RatingDialog private constructor(
    context: Context,
    callback: (() -> Unit)?
) : LayoutContainer {

    private val dialog = Dialog(context)
    private val contentView: View? = LayoutInflater.from(context).inflate(R.layout.dialog_app_rating, null)

    override val containerView: View?
        get() = contentView

    init {
        // setCancelable is never called, so the dialog keeps the default and a back press can
        // close it.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        contentView?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView!!.findViewById<TextView>(ViewIds.tvGiveRate).setOnClickListener {
            // With an AppCompatActivity context, the store listing opens through
            // openAppInGooglePlay. Either way the dialog is then dismissed, which also fires the
            // callback.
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

        // Back press or outside tap cancels, and a cancel also dismisses, so the callback is left
        // to the dismiss listener alone.
        dialog.setOnCancelListener(
            RatingCancelListener(
                null
            )
        )

        // Runs the callback after any close: either button, an outside call to dismissDialog, or a
        // cancel.
        dialog.setOnDismissListener(
            RatingDismissListener(
                callback
            )
        )
    }

    companion object RatingDialogFactory {

        fun create(
            context: Context,
            callback: (() -> Unit)?
        ) = RatingDialog(
            context,
            callback
        )
    }

    fun dismissDialog() {

        dialog.dismiss()
    }

    fun showDialog() {

        if (!dialog.isShowing)
            dialog.show()
    }
}
