/*
 * Shows a titleless dialog with a header, an optional description and one close button, built at
 * construction from the factory's arguments. The close button dismisses first and then runs the
 * caller's action. When cancelable is true, back or an outside touch also closes it and skips the
 * action. Description text and its visibility go through updateDescription, both at construction
 * and in setDescription.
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

class PositiveDialog private constructor(
    context: Context,
    title: String,
    private var description: String?,
    buttonText: String?,
    private val onClose: () -> Unit,
    private val cancelable: Boolean
) : LayoutContainer {
    companion object DialogFactory {
        /**
         * With every default you get a cancelable dialog that keeps the layout's button text, has
         * no description and runs a no-op action.
         */
        fun create(
            context: Context,
            title: String,
            description: String? = null,
            cancelable: Boolean = true,
            buttonText: String? = null,
            action: (() -> Unit) = {}
        ): PositiveDialog = PositiveDialog(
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
        LayoutInflater.from(context).inflate(R.layout.dialog_positive, null)

    init {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(cancelable)
        dialogRootLayout?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The order differs from NegativeDialog, which runs its action before dismissing.
        dialogRootLayout.findViewById<Button>(ViewIds.btnClose).setOnClickListener {
            this.dismiss()
            this.onClose.invoke()
        }
        dialogRootLayout.findViewById<TextView>(ViewIds.tvPositiveHeader).text = title
        if (buttonText != null) {
            dialogRootLayout.findViewById<Button>(ViewIds.btnClose).text = buttonText
        }
        // Uses the same visibility rule as setDescription, so a null description starts hidden.
        this.updateDescription()
    }

    private fun updateDescription() {
        // description changes only through the constructor or setDescription. setDescription takes
        // a non-null String, so once text is set it cannot go back to hidden.
        if (description != null) {
            dialogRootLayout.findViewById<TextView>(ViewIds.tvPositiveDescription).isVisible = true
            dialogRootLayout.findViewById<TextView>(ViewIds.tvPositiveDescription).text = description
        } else {
            dialogRootLayout.findViewById<TextView>(ViewIds.tvPositiveDescription).isVisible = false
        }
    }

    fun dismiss() = dialog.dismiss()

    fun show() {
        if (!dialog.isShowing)
            dialog.show()
    }

    fun setDescription(message: String) {
        this.description = message
        this.updateDescription()
        // Shows a hidden dialog, so setDescription on its own is enough to display it.
        if (!dialog.isShowing)
            dialog.show()
    }
}
