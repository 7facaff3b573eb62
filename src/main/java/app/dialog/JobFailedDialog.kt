/*
 * Shows a failure message in a non-cancelable dialog that the user can leave only through the
 * proceed text. The dialog and layout are built eagerly in init. setMessage both sets the text and
 * shows the dialog, so there is no separate show method. The proceed handler dismisses first and
 * then runs the onClose given to create.
 */
package app.dialog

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

class JobFailedDialog private constructor(
    context: Context,
    onClose: (() -> Unit)?
) :
    LayoutContainer {
    private val dialog = Dialog(context)
    private var contentView: View? = null

    init {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_job_failed_reason, null)
        dialog.apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            contentView?.let {
                setContentView(it)
            }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // onClose is captured from the constructor here and never stored, so it cannot be changed
        // after creation.
        containerView!!.findViewById<TextView>(ViewIds.tvProceed).setOnClickListener {
            dismiss()
            onClose?.invoke()
        }
    }

    override val containerView: View?
        get() = contentView

    fun dismiss() = dialog.dismiss()

    fun setMessage(message: String) {
        containerView!!.findViewById<TextView>(ViewIds.tvMessage).text = message
        if(dialog.isShowing.not()){
            dialog.show()
        }
    }

    companion object Factory {
        fun create(context: Context, onClose: (() -> Unit)? = null): JobFailedDialog {
            return JobFailedDialog(context, onClose)
        }
    }
}
