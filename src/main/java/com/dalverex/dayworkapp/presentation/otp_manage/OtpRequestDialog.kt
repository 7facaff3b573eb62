/*
 * Builds a dialog whose close button runs an optional callback and then dismisses the dialog.
 * Because init touches the lazy dialog, the view is inflated during construction, so containerView
 * is already set when create returns.
 */
package com.dalverex.dayworkapp.presentation.otp_manage

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class OtpRequestDialog private constructor(
    private val context: Context
) : LayoutContainer {
    private var onClose: (() -> Unit)? = null
    private var view: View? = null
    private val dialog: Dialog by lazy {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_otp_request, null)
        Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            view?.let { setContentView(it) }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object Factory {
        fun create(context: Context) = OtpRequestDialog(context)
    }

    init {
        // onClose is read when the click happens, so setOnClose may be called after create.
        // Closing by back press or an outside tap skips onClose, because the dialog stays
        // cancelable.
        dialog.findViewById<Button>(R.id.btnClose)?.setOnClickListener {
            onClose?.invoke()
            dismissDialog()
        }
    }

    fun setOnClose(listener: (() -> Unit)?) { onClose = listener }

    override val containerView: View?
        get() = view

    fun dismissDialog() = dialog.dismiss()

    fun showDialog() {
        if (!dialog.isShowing)
            dialog.show()
    }
}
