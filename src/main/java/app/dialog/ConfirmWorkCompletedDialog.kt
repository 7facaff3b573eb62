/*
 * Shows a notice popup with a single close button and reports every way it goes away through one
 * onDismiss callback. The factory passes the callback to the constructor, and init attaches it to
 * the lazily built dialog without keeping it in a field. show and hide wrap the dialog, and show
 * skips a second show while the dialog is visible.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class ConfirmWorkCompletedDialog private constructor(
    private val context: Context,
    onDismiss: (() -> Unit)?
) : LayoutContainer {

    companion object Factory {
        fun create(context: Context, onDismiss: (() -> Unit)?): ConfirmWorkCompletedDialog {
            return ConfirmWorkCompletedDialog(context, onDismiss = onDismiss)
        }
    }

    private var contentView: View? = null

    /**
     * The first access, made in init, inflates the layout and sets contentView. No-title is
     * requested before setContentView, as Android requires.
     */
    private val dialog: Dialog by lazy {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_confirm_work_completed, null)
        Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            contentView?.let { setContentView(it) }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override val containerView: View?
        get() = contentView

    fun hide() {
        dialog.dismiss()
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    init {
        // On Android a cancel (back press or outside touch) is also followed by a dismiss, so only
        // DismissListener calls onDismiss and it runs once for one cancel.
        dialog.setOnCancelListener(CancelListener(null))
        dialog.setOnDismissListener(DismissListener(onDismiss))
        dialog.findViewById<Button>(R.id.btnClose)?.setOnClickListener {
            hide()
        }
    }

    /**
     * Fires for hide, the close button and cancels alike. A null callback makes it do nothing.
     */
    private class DismissListener(private val onDismiss: (() -> Unit)?) :
        DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface) {
            onDismiss?.invoke()
        }
    }

    /**
     * Built with null in init, so its onCancel does nothing there.
     */
    private class CancelListener(private val onDismiss: (() -> Unit)?) :
        DialogInterface.OnCancelListener {
        override fun onCancel(di: DialogInterface) {
            onDismiss?.invoke()
        }
    }
}
