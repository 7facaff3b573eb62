/*
 * Shows a title-less information dialog with a header, an optional description and a close button
 * whose label can be overridden. A caller action runs after the dialog closes. The init block sets
 * up the window, fills in the texts and then sets the description's visibility through
 * updateDescription. Instances come only from create.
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

class InformationDialog private constructor(
    context: Context,
    title: String,
    private val description: String?,
    buttonText: String?,
    private val action: () -> Unit,
    private val cancelable: Boolean
) : LayoutContainer {

    private val dialog = Dialog(context)
    private val contentView: View? = LayoutInflater.from(context).inflate(R.layout.dialog_information, null)

    override val containerView: View?
        get() = contentView

    init {
        // requestFeature must come before setContentView, or Android throws once content exists.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(cancelable)
        contentView?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Closing dismisses the dialog before the action runs. A cancel runs no action.
        contentView!!.findViewById<Button>(ViewIds.btnClose).setOnClickListener {
            dismissDialog()
            action.invoke()
        }

        contentView!!.findViewById<TextView>(ViewIds.tvPositiveHeader).text = title

        // A null buttonText leaves whatever label the layout defines.
        buttonText?.let { contentView!!.findViewById<Button>(ViewIds.btnClose).text = it }

        updateDescription()
    }

    /**
     * A non-null description makes the view visible and sets its text. A null one sets it to GONE,
     * so it takes no space. For example, create(ctx, "Saved", null, true, null, {}) shows the
     * header "Saved", no description line and the layout's own button label.
     */
    private fun updateDescription() {

        description?.let {
            contentView!!.findViewById<TextView>(ViewIds.tvPositiveDescription).isVisible = true
            contentView!!.findViewById<TextView>(ViewIds.tvPositiveDescription).text = it
        } ?: run { contentView!!.findViewById<TextView>(ViewIds.tvPositiveDescription).isVisible = false }
    }

    companion object InformationDialogFactory {

        fun create(
            context: Context,
            title: String,
            description: String?,
            cancelable: Boolean,
            buttonText: String?,
            action: () -> Unit
        ) =
            InformationDialog(context, title, description, buttonText, action, cancelable)
    }

    fun dismissDialog() {

        dialog.dismiss()
    }

    fun showDialog() {

        if (!dialog.isShowing)
            dialog.show()
    }
}
