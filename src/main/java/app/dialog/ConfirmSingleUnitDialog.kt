/*
 * Shows a confirmation popup for one work unit, filled with the unit, a readable work date and
 * branch details. Constructing it forces the lazy dialog to build, and that build inflates the
 * layout into contentView, so containerView is set before bind can run. A caller gets an instance
 * from create, sets a confirm callback, binds data and calls show. The confirm button runs the
 * callback and then dismisses the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.WorkRegisterDateView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import app.resources.ViewIds
import kotlinx.android.extensions.LayoutContainer

class ConfirmSingleUnitDialog private constructor(private val context: Context, ) :
    LayoutContainer {
    private var contentView: View? = null
    /**
     * Building the dialog also fills contentView as a side effect. requestFeature runs before
     * setContentView because the window rejects feature requests once content has been added.
     */
    private val dialog: Dialog by lazy {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_confirm_single_unit, null)
        Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            contentView?.let {
                setContentView(it)
            }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Reading dialog here triggers the lazy block during construction. The listener reads
     * onConfirm only when clicked, so a callback set later through setOnConfirm still applies. The
     * safe call skips wiring if the layout has no such button.
     */
    init {
        dialog.findViewById<Button>(R.id.btnConfirmRegister)?.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }
    override val containerView: View?
        get() = contentView
    fun show() {
        if (dialog.isShowing.not()) {
            dialog.show()
        }
    }
    fun dismiss() = dialog.dismiss()
    private var onConfirm: (() -> Unit)? = null
    private var unitViewEntity: WorkUnitView.ViewEntity? = null

    private var branchDetail: BranchDetailView.ViewEntity? = null
    private var workDate: String? = null
    fun setOnConfirm(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    fun bind(
        unitViewEntity: WorkUnitView.ViewEntity,
        readableWorkDate: String,
        branchDetail: BranchDetailView.ViewEntity?
    ) {
        this.workDate = readableWorkDate
        this.unitViewEntity = unitViewEntity
        this.branchDetail = branchDetail
        bindViews()
    }

    /**
     * Null unit or date fields are skipped, so the views keep their earlier values. The work name,
     * logo and guarantee icon are always rewritten, and a null branchDetail gives an empty name.
     */
    private fun bindViews() {
        unitViewEntity?.let { unitViewEntity ->
            containerView!!.findViewById<WorkUnitView>(ViewIds.workUnitView).bind(
                unitViewEntity
            )
        }

        workDate?.let { containerView!!.findViewById<WorkRegisterDateView>(ViewIds.workRegisterDate).setDateValue(it) }

        branchDetail?.branchLocationEntity?.let {
            containerView!!.findViewById<TextView>(ViewIds.tvWorkAddress).text = it.name
        }
        containerView!!.findViewById<TextView>(ViewIds.tvWorkName).text = branchDetail?.workName
        Glide.with(context).load(branchDetail?.companyImageUrl).apply(RequestOptions().circleCrop())
            .into(containerView!!.findViewById<ImageView>(ViewIds.imvCompany))
        // Only an explicit true shows the badge. False or a missing branchDetail both set GONE,
        // which also removes the badge's layout space.
        containerView!!.findViewById<ImageView>(ViewIds.imvGuarantee).visibility =
            if (branchDetail?.isVerifiedByDW == true) View.VISIBLE else View.GONE
    }

    companion object Factory{
        fun create(context: Context) : ConfirmSingleUnitDialog{
            return ConfirmSingleUnitDialog(context)
        }
    }
}
