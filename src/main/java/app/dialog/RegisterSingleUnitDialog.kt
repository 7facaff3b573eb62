/*
 * Shows a confirmation dialog for registering one work unit on one date, with the same header of
 * work name, address, company logo and verification badge. Callers create it, set the confirm
 * action, call bind with the unit, a readable date and optional group info, and then show it. init
 * forces the lazy dialog, so the inflated layout is in place for the button lookup and for the
 * synthetic views that updateViews writes.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_register_single_unit.*

class RegisterSingleUnitDialog private constructor(
    private val context: Context,
) : LayoutContainer {
    private var contentView: View? = null
    private var workUnit: WorkUnitView.ViewEntity? = null
    private var readableDate: String? = null
    private var groupInfo: BranchDetailView.ViewEntity? = null
    private var onConfirm: (() -> Unit)? = null

    private val dialog: Dialog by lazy {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_register_single_unit, null)
        Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            contentView?.let { setContentView(it) }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // Touching dialog here inflates the layout now, so a later bind finds its views even if show
    // has not run yet.
    init {
        dialog.apply {
            findViewById<Button>(R.id.btnConfirmRegister)?.setOnClickListener {
                // The confirm action runs first and the dialog closes after it, so the action sees
                // the dialog still open.
                onConfirm?.invoke()
                dismiss()
            }
        }
    }

    override val containerView: View?
        get() = contentView

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        // The isShowing check turns repeated calls into no-ops instead of showing the dialog
        // again.
        if (!dialog.isShowing) dialog.show()
    }

    fun setOnConfirm(value: (() -> Unit)?) {
        this.onConfirm = value
    }

    // All three values are stored before updateViews reads them back from the fields. The unit and
    // date always arrive non-null, so only groupInfo can leave parts of the header blank.
    fun bind(unitViewEntity: WorkUnitView.ViewEntity, readableWorkDate: String, groupInfo: BranchDetailView.ViewEntity?) {
        readableDate = readableWorkDate
        workUnit = unitViewEntity
        this.groupInfo = groupInfo
        updateViews()
    }

    private fun updateViews() {
        workUnit?.let { unitView ->
            workUnitView.bind(unitView)
        }

        readableDate?.let { readable ->
            workRegisterDate.setDateValue(readable)
        }

        // The address is written only when a location exists; without one, the text from any
        // earlier bind stays.
        groupInfo?.branchLocationEntity?.let { locationEntity ->
            tvWorkAddress.text = locationEntity.name
        }
        tvWorkName.text = groupInfo?.workName

        Glide.with(context).load(groupInfo?.companyImageUrl).apply(RequestOptions().circleCrop()).into(imvCompany)
        // The badge is visible only for an exact true, so a null groupInfo or a null flag hides
        // it.
        imvGuarantee.visibility = if (groupInfo?.isVerifiedByDW == true) View.VISIBLE else View.GONE
    }

    companion object Factory {
        fun create(context: Context): RegisterSingleUnitDialog =
            RegisterSingleUnitDialog(context)
    }
}
