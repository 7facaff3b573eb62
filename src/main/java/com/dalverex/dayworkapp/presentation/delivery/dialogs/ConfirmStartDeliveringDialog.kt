/*
 * Shows a confirm dialog before starting deliveries, with proceed and cancel buttons.
 * Factory.create passes a required callback to the private constructor. The init block inflates
 * the layout, drops the title, sets the animation and a transparent background, and wires the
 * buttons. Proceed invokes the callback and then dismisses; cancel only dismisses.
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
import kotlinx.android.synthetic.main.dialog_confirm_to_start_devliering.*

class ConfirmStartDeliveringDialog private constructor(context: Context, onProceed: () -> Unit): LayoutContainer {

  override var containerView: View? = null
  private val dialog: Dialog = Dialog(context)

  companion object Factory {

    fun create(context: Context, onProceed: () -> Unit): ConfirmStartDeliveringDialog {
      return ConfirmStartDeliveringDialog(context, onProceed)
    }
  }

  fun dismiss() { dialog.dismiss() }

  fun show() {
    // The guard avoids showing the dialog again while it is already visible.
    if (!dialog.isShowing) {
      dialog.show()
    }
  }

  init {
    containerView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_to_start_devliering, null)
    // Must precede setContentView, which the platform requires for window features.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    containerView?.let { dialog.setContentView(it) }
    dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    tvProceed.apply {
      setOnClickListener {
        // Because onProceed is called first, the dialog stays open if the callback throws.
        onProceed()
        dismiss()
      }
    }

    tvCancel.apply {
      setOnClickListener { dismiss() }
    }
  }
}
