/*
 * Shows a cancelable, titleless dialog whose title and description are styled spanned text, and
 * reports every dismissal to the caller. The layout is inflated and filled at construction. The
 * class exposes show but no dismiss method, so callers cannot close it themselves.
 */
package app.resources.dialog.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class NoticeDialog private constructor(
    context: Context,
    title: SpannedString,
    description: SpannedString,
    private val onDismiss: () -> Unit
) : LayoutContainer {
    companion object DialogFactory {
        fun create(
            context: Context,
            title: SpannedString,
            description: SpannedString,
            onDismiss: () -> Unit
        ): NoticeDialog = NoticeDialog(
            context = context,
            title = title,
            description = description,
            onDismiss = onDismiss
        )
    }

    override val containerView: View?
        get() = dialogRootLayout

    private val dialog = Dialog(context)

    private var dialogRootLayout =
        LayoutInflater.from(context).inflate(R.layout.dialog_notice_dialog, null)

    init {
        // Must come before setContentView, as window features cannot be requested once content is
        // added.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialogRootLayout?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogRootLayout.findViewById<TextView>(ViewIds.tvTitle).text = title
        dialogRootLayout.findViewById<TextView>(ViewIds.tvDescription).text = description
        // Runs for any way the dialog closes, so onDismiss fires whether the user pressed back or
        // touched outside.
        dialog.setOnDismissListener {
            onDismiss.invoke()
        }
    }

    fun show() {
        // Repeated calls while the dialog is visible do nothing.
        if (!dialog.isShowing)
            dialog.show()
    }
}
