/*
 * Logout confirmation dialog built from its own layout and created through the companion's create.
 * Both buttons close the dialog. Proceed then runs the logout callback, if one was given, while
 * Cancel only closes. The dialog has no title bar, a transparent window background and a custom
 * animation, and a back press or an outside tap can cancel it.
 */
package com.dalverex.dayworkapp.presentation.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_logout_confirm.*

class LogoutDialog private constructor(context: Context, onLogout: (() -> Unit)?) : LayoutContainer {
    private val dialog: Dialog = Dialog(context)
    // Inflated with no parent, because the dialog window becomes the view's parent in
    // setContentView.
    private var rootView: View? = LayoutInflater.from(context).inflate(R.layout.dialog_logout_confirm, null)

    init {
        // requestFeature must come before setContentView, or the platform throws.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        rootView?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The dialog is dismissed before the callback runs, so it is already gone whatever the
        // callback does.
        tvProceed.setOnClickListener {
            dismiss()
            onLogout?.invoke()
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    // The synthetic tvProceed and tvCancel lookups use this root view. It is assigned before init
    // runs, so the lookups in init succeed.
    override val containerView: View?
        get() = rootView

    companion object Companion {
        fun create(context: Context, onLogout: (() -> Unit)?): LogoutDialog {
            return LogoutDialog(context, onLogout)
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        // Guards against showing the dialog a second time while it is already visible.
        if (!dialog.isShowing) dialog.show()
    }
}
