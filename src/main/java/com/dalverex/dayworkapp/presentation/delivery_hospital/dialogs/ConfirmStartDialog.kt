/*
 * Asks the user to confirm starting a patient delivery and runs the given callback on proceed. The
 * window is set up once in init. Proceed runs onProceed before dismissing, cancel only dismisses,
 * and show does nothing while the dialog is already open.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class ConfirmStartDialog private constructor(
    context: Context,
    onProceed: () -> Unit
) : LayoutContainer {
    private val dialog = Dialog(context)
    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_to_start_patient_devliering, null)

    companion object {
        fun create(context: Context, onProceed: () -> Unit): ConfirmStartDialog {
            return ConfirmStartDialog(context, onProceed)
        }
    }

    init {
        // Requested before setContentView, since the window feature cannot be changed once content
        // is set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<TextView>(ViewIds.tvProceed).setOnClickListener {
            // Unlike in ClaimMenu, the callback runs while the dialog is still showing, and
            // dismissal follows it.
            onProceed()
            dismiss()
        }
        view.findViewById<TextView>(ViewIds.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    override val containerView: View
        get() = view

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }
}
