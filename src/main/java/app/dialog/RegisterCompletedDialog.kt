/*
 * Shows a dialog that confirms a registration is complete and passes every dismissal to an
 * optional callback. create builds the instance. init forces the lazy dialog, which inflates the
 * layout, and then wires the close button. After that, show and dismiss only drive that one
 * Dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_register_completed_dialog.*

class RegisterCompletedDialog private constructor(
    private val context: Context,
    private val onDismiss: (() -> Unit)?,
) : LayoutContainer {
    private var contentView: View? = null

    // Inflating here also sets contentView, which the synthetic view lookups read through
    // containerView. The window is made title-less and transparent, so only the layout's own shape
    // shows.
    private val dialog: Dialog by lazy {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_register_completed_dialog, null)
        Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            contentView?.let { setContentView(it) }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // Touching dialog first runs the lazy block and inflates the layout; without that, btnClose
    // would be looked up in a null container.
    init {
        dialog.apply {
            // This runs for every dismissal: the close button, a dismiss() call from outside, or
            // the dialog being cancelled.
            setOnDismissListener {
                onDismiss?.invoke()
            }
        }

        btnClose?.setOnClickListener { dismiss() }
    }

    override val containerView: View?
        get() = contentView

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    companion object Factory {
        /**
         * This is the only way to build one; the dialog is ready but hidden until show is called.
         */
        fun create(context: Context, onDismiss: (() -> Unit)? = null): RegisterCompletedDialog =
            RegisterCompletedDialog(context, onDismiss)
    }
}
