/*
 * Shows a confirmation dialog for cancelling an OT request, built through newInstance and driven
 * by show and dismiss. Each button runs its callback, then closes the dialog.
 */
package com.dalverex.dayworkapp.presentation.ot.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_cancel_ot_request.*

class CancelOtDialog private constructor(
    context: Context,
    onCancel: () -> Unit,
    onProceed: () -> Unit,
) : LayoutContainer {
    private val dialog = Dialog(context)

    // Declared before init so the view exists when the synthetic tvProceed and tvCancel lookups
    // below resolve against it.
    override val containerView = LayoutInflater
        .from(context)
        .inflate(R.layout.dialog_cancel_ot_request, null)

    init {
        // Android requires window features to be requested before content is set, so this has to
        // precede setContentView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        containerView?.let(dialog::setContentView)
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        tvProceed.setOnClickListener {
            onProceed.invoke()
            dismiss()
        }

        tvCancel.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            context: Context,
            onCancel: () -> Unit,
            onProceed: () -> Unit,
        ) = CancelOtDialog(context, onCancel, onProceed)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        // Calling show while the dialog is already visible does nothing.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
