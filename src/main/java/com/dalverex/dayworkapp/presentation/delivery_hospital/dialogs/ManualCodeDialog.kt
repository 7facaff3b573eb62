/*
 * Wraps a platform Dialog that asks for a manual code and, optionally, a note, then hands the
 * trimmed values to the onProceed callback. Instances come only from Factory.create. The init
 * block sets up the window, inflates the layout and wires both buttons, so the dialog is ready
 * before show is called. The synthetic view properties resolve against containerView, which
 * returns the inflated layout.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_manual_put_code_to_finish_patient_case.*

class ManualCodeDialog private constructor(
    private val context: Context,
    private val showNote: Boolean,
    private val onProceed: (Input) -> Unit,
) : LayoutContainer {
    data class Input(
        val manualCode: String?,
        val note: String?,
    )

    companion object Factory {
        fun create(
            context: Context,
            showNote: Boolean,
            onProceed: (Input) -> Unit,
        ): ManualCodeDialog {
            return ManualCodeDialog(context, showNote, onProceed)
        }
    }

    private val dialog: Dialog = Dialog(context)
    // This is declared after dialog because inflation uses the dialog's context, and initialisers
    // run in declaration order before the init block.
    private val contentView: View? =
        LayoutInflater
            .from(dialog.context)
            .inflate(R.layout.dialog_manual_put_code_to_finish_patient_case, null)

    init {
        dialog.window?.apply {
            // The no-title feature has to be requested before setContentView below, as the
            // platform requires.
            requestFeature(Window.FEATURE_NO_TITLE)
            attributes?.apply {
                windowAnimations = R.style.DayWorkDialogAnimation
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        contentView?.let { dialog.setContentView(it) }

        if (showNote) {
            edtDepartmentNote.visibility = View.VISIBLE
        } else {
            edtDepartmentNote.visibility = View.GONE
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
        tvProceed.setOnClickListener {
            val manualCode = edtDepartmentUniqueCode.text
                .toString()
                .trim()
            val note = edtDepartmentNote.text
                .toString()
                .trim()
            // Proceeds when either field has text after trimming, and passes an empty string, not
            // null, for a blank field. If both fields are blank, the tap does nothing and the
            // dialog stays open.
            if (manualCode.isNotBlank() || note.isNotBlank()) {
                onProceed(Input(manualCode, note))
                dismiss()
            }
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        // The guard keeps a repeated call from re-showing a dialog that is already visible.
        if (!dialog.isShowing) dialog.show()
    }

    override val containerView: View?
        get() = contentView
}
