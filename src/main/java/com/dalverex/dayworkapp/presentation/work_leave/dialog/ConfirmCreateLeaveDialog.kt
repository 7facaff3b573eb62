/*
 * Shows the dialog_confirm_create_leave layout in a Dialog with no title and a transparent
 * background, where tvProceed and tvCancel each invoke their own callback and then dismiss it.
 * Build it with Factory.create, then call showDialog. The same Dialog and views are reused, so
 * showing it again after a dismiss reopens the same content.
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
class ConfirmCreateLeaveDialog private constructor(
    context: Context,
    onCancel: () -> Unit,
    onProceed: () -> Unit
) : LayoutContainer {

    /**
     * Each instance owns exactly one Dialog, and every show and dismiss call acts on it.
     */
    private val dialog = Dialog(context)
    override var containerView: View? = null

    init {
        containerView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_create_leave, null)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        containerView?.let { dialog.setContentView(it) }
        // The enter and exit animations come from the app's dialog style. They are set after the
        // content and before the first show.
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        //make background be transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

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
        // If the dialog is already on screen, a repeated call does nothing.
        if (!dialog.isShowing) dialog.show()
    }

    companion object Factory {
        fun create(
            context: Context,
            onCancel: () -> Unit,
            onProceed: () -> Unit
        ): ConfirmCreateLeaveDialog {
            return ConfirmCreateLeaveDialog(
                context,
                onCancel,
                onProceed
            )
        }
    }
}
