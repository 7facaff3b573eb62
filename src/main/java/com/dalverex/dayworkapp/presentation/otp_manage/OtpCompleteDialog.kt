/*
 * Builds a dialog that cannot be cancelled and has two buttons, each running its own optional
 * callback. The init block touches the lazy dialog, so the layout is inflated and the dialog is
 * built during construction. After that, containerView returns the inflated view.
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

class OtpCompleteDialog private constructor(
    private val context: Context,
    onCreateResume: (() -> Unit)?,
    onLater: (() -> Unit)?
) : LayoutContainer {
    /**
     * This must stay declared above init: its null initializer runs first, and then the lazy block
     * triggered in init sets it.
     */
    private var view: View? = null
    private val dialog: Dialog by lazy {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_change_otp_complete, null)
        Dialog(context).apply {
            // Back press and outside taps do not close this dialog, and the buttons do not dismiss
            // it either, so the caller must call dismissDialog.
            setCancelable(false)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            view?.let { setContentView(it) }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object Factory {
        fun create(
            context: Context,
            onCreateResume: (() -> Unit)?,
            onLater: (() -> Unit)?
        ) = OtpCompleteDialog(context, onCreateResume, onLater)
    }

    init {
        dialog.findViewById<Button>(R.id.btnCreateResume)?.setOnClickListener { onCreateResume?.invoke() }
        dialog.findViewById<Button>(R.id.btnLater)?.setOnClickListener { onLater?.invoke() }
    }

    override val containerView: View?
        get() = view

    fun dismissDialog() = dialog.dismiss()

    fun showDialog() {
        if (!dialog.isShowing)
            dialog.show()
    }
}
