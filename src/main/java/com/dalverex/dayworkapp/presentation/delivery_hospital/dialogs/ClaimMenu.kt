/*
 * Shows a confirmation dialog for claiming, cancelling or starting to send a patient case, with
 * the case's queue id shown large and bold under the message. The factory builds the dialog, init
 * wires the layout and buttons and formats the text once, and show and dismiss drive the wrapped
 * Dialog. Proceed closes the dialog before running the optional callback, while cancel only closes
 * it.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class ClaimMenu private constructor(
    context: Context,
    patientQueueId: String,
    type: ClaimAction,
    onProceed: (() -> Unit)?
) : LayoutContainer {
    private val dialog = Dialog(context)
    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_claim_cancel_send_case, null)
    private val messageView by lazy { view.findViewById<TextView>(R.id.tvMessage) }

    enum class ClaimAction {
        Claim, Cancel, StartSending
    }

    companion object {
        fun create(
            context: Context,
            patientQueueId: String,
            type: ClaimAction,
            onProceed: (() -> Unit)?
        ): ClaimMenu {
            return ClaimMenu(context, patientQueueId, type, onProceed)
        }
    }

    init {
        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content is set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<TextView>(ViewIds.tvProceed).setOnClickListener {
            dismiss()
            onProceed?.invoke()
        }
        view.findViewById<TextView>(ViewIds.tvCancel).setOnClickListener {
            dismiss()
        }
        // findViewById can return null, so a layout without tvMessage leaves the text unset
        // instead of failing.
        messageView?.apply {
            val sb = SpannableStringBuilder()
            val bss = StyleSpan(Typeface.BOLD)
            val oldLength = sb.length
            val message = when (type) {
                ClaimAction.Claim -> context.getString(R.string.label_confirm_claim_case)
                ClaimAction.Cancel -> context.getString(R.string.label_confirm_cancel_case)
                ClaimAction.StartSending -> context.getString(R.string.label_confirm_start_sending_case)
            }
            sb.append(message)
            sb.append("\n")
            val scaleStart = sb.length
            sb.append(patientQueueId)
            // Example: a 20-character message plus the newline puts scaleStart at 21, so a
            // 4-character queue id is doubled in size over positions 21 to 25.
            sb.setSpan(
                RelativeSizeSpan(2f),
                scaleStart,
                sb.length,
                SPAN_INCLUSIVE_EXCLUSIVE
            )
            // oldLength is 0 on the fresh builder, so bold covers both the message and the id.
            sb.setSpan(bss, oldLength, sb.length, SPAN_INCLUSIVE_EXCLUSIVE)
            text = SpannedString.valueOf(sb)
        }
    }

    override val containerView: View
        get() = view

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        // The isShowing check keeps repeated show calls from reshowing a dialog that is already
        // open.
        if (!dialog.isShowing) dialog.show()
    }
}
