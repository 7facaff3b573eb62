/*
 * Builds a title-less dialog that shows a title, a description and one OK button, and runs a
 * caller-supplied action when that button is pressed. Everything is wired in the init block.
 * Callers get an instance only through create, then call showDialog and, if needed, dismissDialog.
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

class DescriptionDialog private constructor(
    private val context: Context,
    title: String,
    description: String,
    private val action: () -> Unit,
    private val cancelable: Boolean
) : LayoutContainer {

    private val dialog = Dialog(context)
    /**
     * Inflated with the dialog's own context and no parent, so the layout is attached only by
     * setContentView below.
     */
    private val contentView: View? = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_description, null)

    override val containerView: View?
        get() = contentView

    init {
        // requestFeature has to run before setContentView, because Android rejects feature
        // requests once content is set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(cancelable)
        contentView?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The dialog is dismissed first and the action runs after that.
        contentView!!.findViewById<TextView>(ViewIds.btnOk).setOnClickListener {
            dismissDialog()
            action.invoke()
        }

        contentView!!.findViewById<TextView>(ViewIds.tvTitle).text = title

        contentView!!.findViewById<TextView>(ViewIds.tvDescription).text = description
    }

    companion object DescriptionDialogFactory {

        /**
         * With the defaults, the dialog is cancelable and its button only closes it.
         */
        fun create(context: Context, title: String, description: String, cancelable: Boolean = true, action: () -> Unit = {}) =
            DescriptionDialog(context, title, description, action, cancelable)
    }

    fun dismissDialog() {

        dialog.dismiss()
    }

    fun showDialog() {

        if (!dialog.isShowing)
            dialog.show()
    }
}
