/*
 * Asks a yes-or-no question from a fixed layout, running onYes or onNo from the matching button
 * and then dismissing the dialog. When cancelable is true, back or an outside touch closes it
 * without running either callback.
 */
package app.resources.dialog.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class SaveChangesDialog private constructor(
    context: Context,
    private val cancelable: Boolean,
    private val onYes: (() -> Unit),
    private val onNo: (() -> Unit)
) : LayoutContainer {
    companion object DialogFactory {
        /**
         * Both callbacks are required; there are no defaults.
         */
        fun create(
            context: Context,
            cancelable: Boolean,
            actionYes: (() -> Unit),
            actionNo: (() -> Unit)
        ): SaveChangesDialog = SaveChangesDialog(
            context = context,
            cancelable = cancelable,
            onYes = actionYes,
            onNo = actionNo
        )
    }

    override val containerView: View?
        get() = dialogRootLayout

    private val dialog = Dialog(context)

    private var dialogRootLayout =
        LayoutInflater.from(context).inflate(R.layout.dialog_save_changes, null)

    init {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(cancelable)
        dialogRootLayout?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The views are looked up as TextView, so the layout's views need only be TextView or a
        // subclass such as Button.
        dialogRootLayout.findViewById<TextView>(ViewIds.btnOk).setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onYes.invoke()
            this.dismiss()
        }
        dialogRootLayout.findViewById<TextView>(ViewIds.btnNo).setOnClickListener {
            onNo.invoke()
            this.dismiss()
        }
    }

    fun dismiss() = dialog.dismiss()

    fun show() {
        // Guarded so a second show on a visible dialog does nothing.
        if (!dialog.isShowing)
            dialog.show()
    }
}
