/*
 * Shows a popup asking to unregister one work unit, with the unit, its readable work date, and the
 * branch's name, address, company logo and verification badge. Instances come from create, and
 * init touches the lazy dialog so the layout is inflated before use. bind stores the three values
 * and renders them straight away, setOnUnregister registers the action, and show displays the
 * dialog. The unregister button runs that action and then dismisses.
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
import app.resources.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.WorkRegisterDateView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import kotlinx.android.extensions.LayoutContainer

class UnregisterUnitDialog private constructor(private val context: Context) : LayoutContainer {
    companion object Factory {
        fun create(context: Context): UnregisterUnitDialog {
            return UnregisterUnitDialog(context)
        }
    }

    private var contentView: View? = null

    /**
     * Inflates the layout into contentView on first access, which happens in init. No-title is
     * requested before setContentView, as Android requires.
     */
    private val dialog: Dialog by lazy {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_unit_dialog, null)
        Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            contentView?.let { setContentView(it) }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private var onUnregister: (() -> Unit)? = null

    private var unitEntity: WorkUnitView.ViewEntity? = null
    private var readableWorkDate: String? = null
    private var branchDetail: BranchDetailView.ViewEntity? = null

    override val containerView: View?
        get() = contentView

    fun hide() {
        dialog.dismiss()
    }

    fun setOnUnregister(listener: (() -> Unit)?) {
        onUnregister = listener
    }

    fun bind(
        unitViewEntity: WorkUnitView.ViewEntity,
        readableWorkDate: String,
        branchDetail: BranchDetailView.ViewEntity?
    ) {
        this.readableWorkDate = readableWorkDate
        this.unitEntity = unitViewEntity
        this.branchDetail = branchDetail
        renderContent()
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Only bind calls this, and it always passes a unit and a date, so those two blocks always
     * run. A null location leaves the address as it was, a null workName blanks the name, and any
     * value other than true hides the badge.
     */
    private fun renderContent() {
        unitEntity?.let {
            contentView!!.findViewById<WorkUnitView>(ViewIds.workUnitView).bind(it)
        }

        readableWorkDate?.let {
            contentView!!.findViewById<WorkRegisterDateView>(ViewIds.workRegisterDate).setDateValue(
                it
            )
        }

        branchDetail?.branchLocationEntity?.let {
            contentView!!.findViewById<TextView>(ViewIds.tvWorkAddress).text = it.name
        }
        contentView!!.findViewById<TextView>(ViewIds.tvWorkName).text = branchDetail?.workName

        Glide.with(context)
            .load(branchDetail?.companyImageUrl)
            .apply(RequestOptions().circleCrop())
            .into(contentView!!.findViewById(ViewIds.imvCompany))
        contentView!!.findViewById<ImageView>(ViewIds.imvGuarantee).visibility =
            if (branchDetail?.isVerifiedByDW == true) View.VISIBLE else View.GONE
    }

    init {
        // Because of the ?. call, a layout without this button gets no listener. With no action
        // set, a tap only dismisses.
        dialog.findViewById<Button>(R.id.btnUnregister)?.setOnClickListener {
            onUnregister?.invoke()
            hide()
        }
    }
}
