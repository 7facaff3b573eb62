/*
 * Wraps an Android Dialog that shows a fixed layout with a confirm button and a close button.
 * Callers get an instance only through Factory.create, can register a confirm callback, and then
 * call show. The dialog is built lazily, but init forces it, so inflation and listener wiring
 * happen as soon as the object is created.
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

/**
 * Tells the user that the phone number must be confirmed by OTP first; the confirm button runs
 * the onConfirm callback (e.g. open OtpManageActivity) and dismisses, the close button only
 * dismisses.
 */
class OtpRequiredDialog private constructor(
    private val context: Context
) : LayoutContainer {
    private var onConfirm: (() -> Unit)? = null
    private var view: View? = null
    /**
     * The init block reads this property, so it must stay declared above init. That order lets
     * view's null initializer run first, and the lazy block then fills view in.
     */
    private val dialog: Dialog by lazy {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_otp_required, null)
        Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            view?.let { setContentView(it) }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object Factory {
        fun create(context: Context) = OtpRequiredDialog(context)
    }

    init {
        // The safe call leaves a button without a listener, instead of failing, if findViewById
        // finds no view with that id in the layout.
        dialog.findViewById<Button>(R.id.btnOk)?.setOnClickListener {
            // Read at click time, so a listener set after creation still takes effect.
            onConfirm?.invoke()
            dismiss()
        }
        dialog.findViewById<Button>(R.id.btnClose)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Passing null clears the callback, so confirm then only dismisses the dialog.
     */
    fun setOnConfirm(listener: (() -> Unit)?) {
        onConfirm = listener
    }

    override val containerView: View?
        get() = view

    fun dismiss() = dialog.dismiss()

    /**
     * The isShowing check makes repeated show calls harmless.
     */
    fun show() {
        if (!dialog.isShowing)
            dialog.show()
    }
}
