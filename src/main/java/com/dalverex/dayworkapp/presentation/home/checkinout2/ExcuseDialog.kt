/*
 * Wraps a non-cancelable Dialog that shows a check-in/check-out time with branch details and
 * collects a typed excuse. An instance comes from create, and then showEntity fills and shows it.
 * showEntity can be called again to rebind while the dialog is open. The send button hands the
 * EditText text to submitListener, then closeDialog dismisses the dialog and drops the stored
 * entity.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import kotlinx.android.extensions.LayoutContainer

class ExcuseDialog private constructor(context: Context) : LayoutContainer {

    private val dialog: Dialog = Dialog(context)
    private val rootView: View

    override val containerView: View?
        get() = rootView

    private var viewEntity: ViewEntity? = null
    var submitListener: ExcuseSubmitListener? = null

    init {
        // Back presses and outside touches cannot dismiss it, so it closes only through
        // closeDialog.
        dialog.setCancelable(false)
        rootView = LayoutInflater.from(context).inflate(
            R.layout.dialog_excuse_check_in_out,
            null
        )
        // requestFeature has to run before setContentView, because Android rejects it once content
        // has been added.
        dialog.window?.run { requestFeature(Window.FEATURE_NO_TITLE) }
        dialog.setContentView(rootView)
        dialog.window?.attributes?.run { windowAnimations =
            R.style.DayWorkDialogAnimation
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        rootView.findViewById<Button>(ViewIds.btnSendExcuse).setOnClickListener {
            val e = rootView.findViewById<EditText>(ViewIds.edtExcuse)
            val text = e.text.toString()
            // With no listener set, the text is discarded, but the dialog still closes.
            submitListener?.onSubmit(text)
            closeDialog()
        }
    }

    private fun bindViewEntity() {
        // Does nothing when no entity is stored, as after closeDialog.
        viewEntity?.let { e ->
            rootView.findViewById<TextView>(ViewIds.tvCheckInOutAt).text = e.readableCheckedInOutTime
            rootView.findViewById<BranchDetailView>(ViewIds.branchDetailView).setValue(
                e.branchViewEntity
            )
        }
    }

    fun closeDialog() {
        viewEntity = null
        dialog.dismiss()
    }

    fun showEntity(viewEntity: ViewEntity) {
        // Clears text left over from an earlier excuse before binding the new entity.
        rootView.findViewById<EditText>(ViewIds.edtExcuse).text.clear()
        this.viewEntity = viewEntity
        bindViewEntity()
        // The guard skips show when showEntity only rebinds an open dialog.
        if (!dialog.isShowing) dialog.show()
    }

    interface ExcuseSubmitListener {
        fun onSubmit(reason: String)
    }

    data class ViewEntity(
        val userWorkId: Int,
        val branchViewEntity: BranchDetailView.ViewEntity?,
        val readableCheckedInOutTime: String
    )

    companion object {

        fun create(context: Context): ExcuseDialog {
            return ExcuseDialog(context)
        }
    }
}
