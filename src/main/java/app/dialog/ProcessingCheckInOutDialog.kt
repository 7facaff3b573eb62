/*
 * Displays a blocking status dialog with one text line that can change while the dialog stays
 * open. It is non-cancelable and has no buttons, so only the caller's dismiss closes it.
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

class ProcessingCheckInOutDialog private constructor(
    context: Context
) :
    LayoutContainer {
    private val dialog: Dialog
    private var contentView: View? = null

    init {
        dialog = Dialog(context)
        // With cancelable set to false, back presses and outside touches cannot close the dialog.
        dialog.setCancelable(false)
        contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_processing_check_in_out, null)
        dialog.apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            contentView?.let {
                setContentView(it)
            }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override val containerView: View?
        get() = contentView

    fun dismiss() = dialog.dismiss()

    private fun setStatusText(text: String) {
        containerView!!.findViewById<TextView>(ViewIds.tvCheckingStatus).text = text
    }

    /**
     * Repeated calls only replace the text on the visible dialog, and the first call also shows
     * it. The text is set before show, so the dialog appears already holding the new message.
     */
    fun showMessage(message: String) {
        setStatusText(message)
        if (dialog.isShowing.not()) dialog.show()
    }

    companion object Factory {
        fun create(context: Context): ProcessingCheckInOutDialog {
            return ProcessingCheckInOutDialog(context)
        }
    }
}
