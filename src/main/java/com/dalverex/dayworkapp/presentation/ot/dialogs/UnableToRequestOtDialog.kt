/*
 * Tells the user an OT cannot be requested and offers a single proceed button. The dialog is not
 * cancellable, so that button is the only way to close it, and the optional callback runs after it
 * is dismissed.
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
import kotlinx.android.synthetic.main.dialog_unable_to_request_ot.*

class UnableToRequestOtDialog private constructor(
    context: Context,
    onProceed: (() -> Unit)?,
) : LayoutContainer {
    private val dialog = Dialog(context)

    override val containerView = LayoutInflater
        .from(context)
        .inflate(R.layout.dialog_unable_to_request_ot, null)

    init {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are ignored.
        dialog.setCancelable(false)
        containerView?.let(dialog::setContentView)
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        tvProceed.setOnClickListener {
            // Dismissing first means the callback runs with the dialog already closed; a null
            // callback just closes it.
            dismiss()
            onProceed?.invoke()
        }
    }

    companion object {
        fun newInstance(context: Context, onProceed: (() -> Unit)? = null) =
            UnableToRequestOtDialog(context, onProceed)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
