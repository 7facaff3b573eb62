/*
 * Wraps a plain Android Dialog that shows the change-password-completed layout. The private
 * constructor is reached only through create. The init block inflates the layout into a
 * title-less, cancelable dialog with a transparent background and a custom window animation, then
 * wires the close button to dismiss. containerView exposes the inflated view so the synthetic
 * btnClose lookup resolves against it.
 */
package com.dalverex.dayworkapp.presentation.home.profile

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.request_change_pwd_completed_dialog.*

internal class ChangePwdCompletedDialog private constructor(context: Context) :
    LayoutContainer {

    private val dialog = Dialog(context)
    // Declared above init, so the layout is already inflated when init sets it as content and
    // looks up btnClose.
    private val contentView : View? = LayoutInflater.from(context).inflate(R.layout.request_change_pwd_completed_dialog, null)

    init {
        dialog.run {
            // requestFeature must run before setContentView, or Android throws because content has
            // already been added.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            contentView?.let { setContentView(it) }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        btnClose.setOnClickListener {
            dismiss()
        }
    }

    override val containerView: View? get() = contentView


    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        // Repeated calls do nothing while the dialog is visible.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    companion object {

        fun create(context: Context): ChangePwdCompletedDialog {

            return ChangePwdCompletedDialog(context)
        }
    }
}
