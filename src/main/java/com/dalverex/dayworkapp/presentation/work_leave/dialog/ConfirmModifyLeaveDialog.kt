/*
 * Shows the dialog_confirm_modify_leave layout in a titleless Dialog with a transparent
 * background, whose proceed and cancel views call onProceed or onCancel and then close it. All
 * wiring happens in init under a private constructor, so callers go through Factory.create and
 * then showDialog.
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
 * A null parent is passed to inflate because the Dialog supplies the parent later, which is why
 * this lint warning is suppressed.
 */
@SuppressLint("InflateParams")
class ConfirmModifyLeaveDialog private constructor(
    context: Context,
    onCancel: () -> Unit,
    onProceed: () -> Unit
) : LayoutContainer {

    private val dialog = Dialog(context)
    override var containerView: View? = null

    init {
        containerView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_modify_leave, null)
        // This must run before setContentView, since Android rejects feature requests once content
        // is set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        containerView?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        //make background be transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Both buttons invoke the callback before dismissing; if the callback throws, the dialog
        // is left showing.
        containerView!!.findViewById<TextView>(R.id.tvProceed).setOnClickListener {
            onProceed.invoke()
            dismissDialog()
        }

        containerView!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            onCancel.invoke()
            dismissDialog()
        }
    }

    /**
     * Callers can also close the dialog through this without either callback running.
     */
    fun dismissDialog() {
        dialog.dismiss()
    }

    fun showDialog() {
        if (!dialog.isShowing) dialog.show()
    }

    companion object Factory {
        fun create(
            context: Context,
            onCancel: () -> Unit,
            onProceed: () -> Unit
        ): ConfirmModifyLeaveDialog {
            return ConfirmModifyLeaveDialog(
                context,
                onCancel,
                onProceed
            )
        }
    }
}
