/*
 * Builds a confirm dialog for claiming or cancelling an order. Factory.create passes the order
 * label, the action type and an optional callback into the private constructor. The init block
 * inflates the layout and wires the two buttons. It then fills tvMessage with a message chosen by
 * the action, a line break and the order label, all in bold, with the label at double size.
 */
package com.dalverex.dayworkapp.presentation.delivery.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_claim_or_cancel_order.*

class ClaimOrCancelDialog private constructor(
  context: Context,
  orderLabel: String,
  type: ClaimOrCancelAction,
  onProceed: (() -> Unit)?
): LayoutContainer {

  override var containerView: View? = null

  private val dialog: Dialog = Dialog(context)
  // This is lazy, so the lookup waits until init has set containerView; reading it earlier would
  // cache null for good.
  private val messageView by lazy { containerView?.findViewById<TextView>(R.id.tvMessage) }

  enum class ClaimOrCancelAction {
    Claim,
    Cancel
  }

  companion object Factory {

    fun create(context: Context, orderLabel: String, type: ClaimOrCancelAction, onProceed: (() -> Unit)?): ClaimOrCancelDialog {
      return ClaimOrCancelDialog(context, orderLabel, type,  onProceed)
    }
  }

  fun dismiss() { dialog.dismiss() }

  fun show() {
    if (!dialog.isShowing) {
      dialog.show()
    }
  }

  init {
    containerView = LayoutInflater.from(context).inflate(R.layout.dialog_claim_or_cancel_order, null)
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    containerView?.let { dialog.setContentView(it) }
    dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    tvProceed.apply {
      setOnClickListener {
        // onProceed may be null, in which case proceeding only closes the dialog; the callback
        // always runs before dismiss.
        onProceed?.invoke()
        dismiss()
      }
    }

    tvCancel.apply {
      setOnClickListener {
        dismiss()
      }
    }

    messageView?.run {
      val result = SpannableStringBuilder()
      val bold = StyleSpan(Typeface.BOLD)
      // This is always 0 because the builder is still empty, so the bold span later covers the
      // whole text.
      val startIndex = result.length
      result.apply {

        append(
          when(type) {
            ClaimOrCancelAction.Claim -> context.getString(R.string.label_confirm_food_order_dialog_message)
            ClaimOrCancelAction.Cancel -> context.getString(R.string.label_cancel_food_order_dialog_message)
          }
        )

        append("\n")

        // For a 10-character message, the newline brings the length to 11, and a 4-character label
        // then spans 11 to 15 at twice the size.
        apply {
          val bigSize = RelativeSizeSpan(2.0F)
          val startOrderLabel = length
          append(orderLabel)
          setSpan(bigSize, startOrderLabel, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Bold is applied last, over 0 to the final length, so it also covers the enlarged label.
        setSpan(bold, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }
      text = SpannedString(result)
    }
  }
}
