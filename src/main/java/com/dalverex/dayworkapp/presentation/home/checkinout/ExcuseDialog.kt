/*
 * Wraps a non-cancelable Android Dialog that shows a check-in/out time with branch details and
 * collects an excuse text. Callers build it with create, set listener, then call show with a
 * ViewEntity. The submit button passes the typed text to the listener and closes the dialog. The
 * inflated layout is exposed as containerView, and every view lookup here goes through it.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout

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
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import kotlinx.android.extensions.LayoutContainer

class ExcuseDialog private constructor(context: Context) : LayoutContainer {
    companion object {
        fun create(context: Context): ExcuseDialog {
            return ExcuseDialog(context)
        }
    }

    interface OnSubmitListener {
        fun onSubmit(text: String)
    }

    data class ViewEntity(
        val branchViewEntity: BranchDetailView.ViewEntity?,
        val readableCheckedInOutTime: String
    )

    /**
     * Not cancelable, so a back press or an outside tap does not close it, and it closes only
     * through dismiss, which the submit button calls.
     */
    private val dialog: Dialog = Dialog(context).apply { setCancelable(false) }
    private var contentView: View? =
        LayoutInflater.from(context).inflate(R.layout.dialog_excuse_check_in_out, null)
    var listener: OnSubmitListener? = null
    private var pendingEntity: ViewEntity? = null

    init {
        // Window features must be requested before setContentView, so this call runs first.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        contentView?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        containerView!!.findViewById<Button>(R.id.btnSendExcuse).setOnClickListener {
            val edtExcuseText = containerView!!.findViewById<EditText>(R.id.edtExcuse)
            val excuseText = edtExcuseText.text.toString()
            listener?.onSubmit(excuseText)

            // Dismissing clears pendingEntity, but the excuse text stays until the next show
            // clears it.
            dismiss()
        }
    }

    override val containerView: View?
        get() = contentView

    private fun bindEntity() {
        pendingEntity?.let { entity ->
            val tvCheckInOutAt = containerView!!.findViewById<TextView>(R.id.tvCheckInOutAt)
            tvCheckInOutAt.text = entity.readableCheckedInOutTime
            containerView!!.findViewById<BranchDetailView>(R.id.branchDetailView)
                .setValue(entity.branchViewEntity)
        }
    }

    fun dismiss() {
        pendingEntity = null
        dialog.dismiss()
    }

    fun show(viewEntity: ViewEntity) {
        containerView!!.findViewById<EditText>(R.id.edtExcuse).text.clear()
        pendingEntity = viewEntity
        bindEntity()
        // Calling show again while the dialog is open only rebinds the new entity and the cleared
        // field, without showing the dialog a second time.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
