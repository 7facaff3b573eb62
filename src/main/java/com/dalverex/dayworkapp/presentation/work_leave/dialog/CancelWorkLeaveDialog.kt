/*
 * Shows the dialog_cancel_work_leave_request layout in a titleless Dialog with a transparent
 * window background, with two views that each run their own callback and then close it. The
 * private constructor does all setup in init, so callers obtain one through Factory.create and
 * then call showDialog and dismissDialog on the same single Dialog.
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

/**
 * Inflating with a null parent is deliberate, because the view has no parent until the Dialog
 * takes it, so the lint check for that is silenced.
 */
@SuppressLint("InflateParams")
class CancelWorkLeaveDialog private constructor(
    context: Context,
    onCancel: () -> Unit,
    onProceed: () -> Unit
) : LayoutContainer {

    private val dialog = Dialog(context)
    override var containerView: View? = null

    init {
        containerView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_work_leave_request, null)
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this call has to stay above the next one.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        containerView?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        //make background be transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The callback runs first and dismissal second; if the callback throws, dismissDialog is
        // not reached and the dialog stays open.
        containerView!!.findViewById<TextView>(R.id.tvProceed).setOnClickListener {
            onProceed.invoke()
            dismissDialog()
        }

        containerView!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            onCancel.invoke()
            dismissDialog()
        }
    }

    fun dismissDialog() {
        dialog.dismiss()
    }

    fun showDialog() {
        if (!dialog.isShowing) dialog.show()
    }

    companion object Factory {
        fun create(context: Context, onCancel: () -> Unit, onProceed: () -> Unit): CancelWorkLeaveDialog {
            return CancelWorkLeaveDialog(
                context,
                onCancel,
                onProceed
            )
        }
    }
}
