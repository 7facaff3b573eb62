/*
 * Shows a titleless dialog with a title, an optional description and one close button, built and
 * filled at construction from the factory's arguments. The close button runs the caller's action
 * and then dismisses. When cancelable is true, back or an outside touch also closes it, and the
 * action does not run. show skips a dialog already on screen. setDescription replaces the text,
 * makes the description visible and shows the dialog if it is hidden.
 */
package app.resources.dialog.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class NegativeDialog private constructor(
    context: Context,
    title: String,
    private var description: String?,
    buttonText: String?,
    private val onClose: () -> Unit,
    private val cancelable: Boolean
) : LayoutContainer {
    companion object DialogFactory {
        /**
         * Defaults give a cancelable dialog with the layout's own button text, no description and
         * an action that does nothing.
         */
        fun create(
            context: Context,
            title: String,
            description: String? = null,
            cancelable: Boolean = true,
            buttonText: String? = null,
            action: (() -> Unit) = {}
        ): NegativeDialog = NegativeDialog(
            context = context,
            title = title,
            description = description,
            buttonText = buttonText,
            onClose = action,
            cancelable = cancelable
        )
    }

    override val containerView: View?
        get() = dialogRootLayout

    private val dialog = Dialog(context)

    private var dialogRootLayout =
        LayoutInflater.from(context).inflate(R.layout.dialog_negative, null)

    init {
        // Requested before setContentView, because the platform requires window features to be set
        // before content is added.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(cancelable)
        dialogRootLayout?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogRootLayout.findViewById<Button>(ViewIds.btnClose).setOnClickListener {
            this.onClose.invoke()
            this.dismiss()
        }
        dialogRootLayout.findViewById<TextView>(ViewIds.tvTitle).text = title
        // A null buttonText leaves whatever text the layout defines.
        if (buttonText != null) {
            dialogRootLayout.findViewById<Button>(ViewIds.btnClose).text = buttonText
        }
        // A null description hides the text view instead of showing it empty.
        if (description != null) {
            dialogRootLayout.findViewById<TextView>(ViewIds.tvDescription).isVisible = true
            dialogRootLayout.findViewById<TextView>(ViewIds.tvDescription).text = description
        } else {
            dialogRootLayout.findViewById<TextView>(ViewIds.tvDescription).isVisible = false
        }
    }

    private fun updateDescription() {
        if (description != null) {
            dialogRootLayout.findViewById<TextView>(ViewIds.tvDescription).isVisible = true
            dialogRootLayout.findViewById<TextView>(ViewIds.tvDescription).text = description
        } else {
            dialogRootLayout.findViewById<TextView>(ViewIds.tvDescription).isVisible = false
        }
    }

    fun dismiss() = dialog.dismiss()

    fun show() {
        if (!dialog.isShowing)
            dialog.show()
    }

    fun setDescription(message: String) {
        this.description = message
        // A dialog that is not on screen is shown with the new text; one already showing just
        // updates in place.
        this.updateDescription()
        if (!dialog.isShowing)
            dialog.show()
    }
}
