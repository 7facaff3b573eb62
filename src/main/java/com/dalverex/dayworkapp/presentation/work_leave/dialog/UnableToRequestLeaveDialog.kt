/*
 * Shows the dialog_unable_to_request_leave layout as a one-button notice in a titleless,
 * transparent Dialog. Because it is not cancelable, the tvProceed view or a direct dismissDialog
 * call is what closes it. After that, the optional onProceed callback runs.
 */
package com.dalverex.dayworkapp.presentation.work_leave.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

@SuppressLint("InflateParams")
class UnableToRequestLeaveDialog private constructor(
    context: Context,
    onProceed: (() -> Unit)?
) : LayoutContainer {

    private val dialog = Dialog(context)
    override var containerView: View? = null

    init {
        containerView = LayoutInflater.from(context).inflate(R.layout.dialog_unable_to_request_leave, null)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        containerView?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        //make background be transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        containerView!!.findViewById<TextView>(R.id.tvProceed).setOnClickListener {
            // Unlike the two-button dialogs, dismissal comes before the callback, so the callback
            // runs with the dialog already gone. A null onProceed only closes it.
            dismissDialog()
            onProceed?.invoke()
        }
    }

    fun dismissDialog() {
        dialog.dismiss()
    }

    fun showDialog() {
        if (!dialog.isShowing) dialog.show()
    }

    companion object Factory {
        /**
         * Because onProceed defaults to null, create(context) alone gives a dialog whose button
         * only closes it.
         */
        fun create(context: Context, onProceed: (() -> Unit)? = null): UnableToRequestLeaveDialog {
            return UnableToRequestLeaveDialog(
                context,
                onProceed
            )
        }
    }
}
