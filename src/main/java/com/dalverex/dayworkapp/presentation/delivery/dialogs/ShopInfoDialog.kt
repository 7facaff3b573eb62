/*
 * Displays caller-supplied text in a dialog with no title bar that closes from its close icon.
 * create builds it, and show displays it only if it is not already showing.
 */
package com.dalverex.dayworkapp.presentation.delivery.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class ShopInfoDialog private constructor(context: Context, info: String) : LayoutContainer {

    /**
     * Kept above dialog so that this null default does not overwrite the view assigned in dialog's
     * apply block.
     */
    override var containerView: View? = null
        private set

    private val dialog = Dialog(context).apply {
        containerView = LayoutInflater.from(context).inflate(R.layout.dialog_shop_info, null)
        // The feature request comes before setContentView, as Android requires.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        containerView?.let { setContentView(it) }
        window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    init {
        containerView!!.findViewById<ImageView>(R.id.imvCloseDialog).setOnClickListener { dismiss() }
        // info is set once, as plain text, at construction; nothing here changes it afterwards.
        containerView!!.findViewById<TextView>(R.id.tvInfo).text = info
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    companion object Factory {
        fun create(context: Context, info: String): ShopInfoDialog {
            return ShopInfoDialog(context, info)
        }
    }
}
