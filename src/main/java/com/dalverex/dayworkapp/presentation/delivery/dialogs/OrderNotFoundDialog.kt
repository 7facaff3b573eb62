/*
 * Shows a fixed not-found message in a dialog with no title bar and a transparent window
 * background. Its proceed button only dismisses it, and nothing is reported back to the caller.
 */
package com.dalverex.dayworkapp.presentation.delivery.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class OrderNotFoundDialog private constructor(context: Context) : LayoutContainer {

    /**
     * Must stay above dialog, whose initializer assigns this after the null default has run.
     */
    override var containerView: View? = null
        private set

    private val dialog = Dialog(context).apply {
        containerView = LayoutInflater.from(context).inflate(R.layout.dialog_order_destination_not_found, null)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        containerView?.let { setContentView(it) }
        window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    init {
        // The only listener here: proceed closes the dialog. The !! relies on dialog having
        // inflated the layout first.
        containerView!!.findViewById<TextView>(R.id.tvProceed).setOnClickListener {
            dismiss()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        // Calling show while the dialog is open does nothing.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    companion object Factory {
        fun create(context: Context): OrderNotFoundDialog {
            return OrderNotFoundDialog(
                context = context,
            )
        }
    }
}
