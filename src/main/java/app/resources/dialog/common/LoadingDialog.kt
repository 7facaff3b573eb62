/*
 * Shows a blocking progress dialog whose message can be replaced while it is on screen. It is
 * created through create, shown with showDialog and removed only by dismissDialog.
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

class LoadingDialog private constructor(
    context: Context,
    message: String
) : LayoutContainer {

    private val dialog = Dialog(context)
    private val contentView: View? = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null)

    override val containerView: View?
        get() = contentView

    init {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so a back press cannot close it. The owner must call dismissDialog when
        // the work ends.
        dialog.setCancelable(false)
        contentView?.let { dialog.setContentView(it) }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView!!.findViewById<TextView>(ViewIds.tvProgressReason).text = message
    }

    companion object LoadingDialogFactory {

        fun create(context: Context, message: String) = LoadingDialog(context, message)
    }

    fun dismissDialog() {

        dialog.dismiss()
    }

    /**
     * Looks the text view up again on each call and overwrites the current message, whether or not
     * the dialog is showing.
     */
    fun setMessage(message: String) {

        contentView!!.findViewById<TextView>(ViewIds.tvProgressReason).text = message
    }

    fun showDialog() {

        if (!dialog.isShowing)
            dialog.show()
    }
}
