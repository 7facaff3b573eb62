/*
 * Wraps a platform Dialog around an inflated notice layout whose only control, tvOk, closes it.
 * Instances come only from Factory.create. The init block inflates the view, drops the title, sets
 * the animation and a transparent background, and wires the button, so show and dismiss just
 * forward to the dialog.
 */
package com.dalverex.dayworkapp.presentation.delivery.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_cancel_order_notice.*

class CancelOrderNoticeDialog private constructor(context: Context): LayoutContainer {

  override var containerView: View? = null
  private val dialog: Dialog = Dialog(context)

  companion object Factory {

    fun create(context: Context): CancelOrderNoticeDialog {
      return CancelOrderNoticeDialog(context)
    }
  }

  fun dismiss() { dialog.dismiss() }

  fun show() {
    // Skipping show while already visible means repeated calls don't stack another show on the
    // same dialog.
    if (!dialog.isShowing) {
      dialog.show()
    }
  }

  init {
    // containerView must be assigned before tvOk is read below, because the synthetic lookup
    // searches this view.
    containerView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order_notice, null)
    // requestFeature has to run before setContentView, or the platform rejects it.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    containerView?.let { dialog.setContentView(it) }
    dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    tvOk.apply {
      setOnClickListener { dismiss() }
    }
  }
}
