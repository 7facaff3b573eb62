/*
 * Shows a title-only dialog with a close control. It uses the same window setup as the other
 * common dialogs: no title bar, a transparent window background so only the inflated layout is
 * drawn, and the shared dialog animation. Closing dismisses the dialog and then runs the caller's
 * action.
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

class PositiveTitleDialog private constructor(
    context: Context,
    title: String,
    private val action: () -> Unit,
    private val cancelable: Boolean
) : LayoutContainer {

    private val dialog = Dialog(context)
    private val contentView: View? = LayoutInflater.from(context).inflate(R.layout.dialog_just_title_positive, null)

    override val containerView: View?
        get() = contentView

    init {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // When cancelable is true, a back press can close the dialog without running the action,
        // since the action is tied only to the close click.
        dialog.setCancelable(cancelable)
        contentView?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView!!.findViewById<TextView>(ViewIds.tvClose).setOnClickListener {
            dismissDialog()
            action.invoke()
        }

        contentView!!.findViewById<TextView>(ViewIds.tvPositiveHeader).text = title
    }

    companion object PositiveTitleDialogFactory {

        fun create(context: Context, title: String, cancelable: Boolean, action: () -> Unit) =
            PositiveTitleDialog(context, title, action, cancelable)
    }

    fun dismissDialog() {

        dialog.dismiss()
    }

    /**
     * Skips show when the dialog is already visible, so repeated calls do not show it again.
     */
    fun showDialog() {

        if (!dialog.isShowing)
            dialog.show()
    }
}
