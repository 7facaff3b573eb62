/*
 * Shows a confirmation popup that lists a unit group's entries by date in a RecyclerView, above
 * the branch's name, address, company logo and verification badge. Instances come from create. The
 * init block touches the lazy dialog, which inflates the layout, so contentView is set before
 * anything reads it. Callers use bind to store the group and branch and render them at once,
 * setOnConfirm to register the action, and show to display it. The confirm button runs that action
 * and then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_register_conclusion.GroupDetailViewHolderFactory
import com.dalverex.dayworkapp.presentation.work_register_conclusion.ItemDiffCallback
import kotlinx.android.extensions.LayoutContainer

class ConfirmGroupUnitDialog private constructor(private val context: Context) :
    LayoutContainer, OnItemClickListener {
    companion object Factory {
        fun create(context: Context): ConfirmGroupUnitDialog {
            return ConfirmGroupUnitDialog(context)
        }
    }

    private var contentView: View? = null
    private val spacing8dp by lazy {
        context.resources.getDimensionPixelSize(R.dimen.size8dp)
    }
    private val spacing4dp by lazy {
        context.resources.getDimensionPixelSize(R.dimen.size4dp)
    }

    /**
     * Built on first access, which the init block makes, and it assigns contentView as a side
     * effect. The no-title feature is requested before setContentView because Android rejects
     * feature requests once content is added. The transparent window background leaves only the
     * inflated layout visible.
     */
    private val dialog: Dialog by lazy {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_group_unit, null)
        Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            contentView?.let { setContentView(it) }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private var unitsGroup: UnitsGroupViewEntity? = null
    private var branchDetail: BranchDetailView.ViewEntity? = null

    private var onConfirm: (() -> Unit)? = null

    override val containerView: View?
        get() = contentView

    override fun onItemClick(position: Int) {

    }

    fun hide() {
        dialog.dismiss()
    }

    fun setOnConfirm(listener: (() -> Unit)?) {
        onConfirm = listener
    }

    fun bind(
        unitsGroupByGroupIdViewEntity: UnitsGroupViewEntity,
        branchDetail: BranchDetailView.ViewEntity?
    ) {
        this.unitsGroup = unitsGroupByGroupIdViewEntity
        this.branchDetail = branchDetail
        renderContent()
    }

    fun show() {
        // Skipping show while visible means repeated calls do not show the dialog twice.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private val adapter by lazy {
        ItemAdapter(this, ItemDiffCallback).apply {
            addRenderer(
                GroupDetailViewHolderFactory(
                    elevation = 0f
                )
            )
        }
    }

    /**
     * Writes into the already inflated views, so it can run before show. A null branch detail or
     * location leaves the address text as it was, while a null workName blanks the name. A null
     * isVerifiedByDW counts as not verified and hides the badge.
     */
    private fun renderContent() {
        unitsGroup?.let {
            adapter.submitList(it.unitsGroupByDate.toList() as List<LayoutProvider>)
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

    /**
     * Must stay after the property declarations, since the lazy adapter delegate has to exist when
     * it is used here. The dialog access on the next line inflates the layout that the
     * contentView!! calls below depend on.
     */
    init {
        // With no listener set, a tap only dismisses.
        dialog.findViewById<Button>(R.id.btnConfirmRegister)?.setOnClickListener {
            onConfirm?.invoke()
            hide()
        }
        contentView!!.findViewById<RecyclerView>(ViewIds.rvWorks).layoutManager =
            LinearLayoutManager(context)
        contentView!!.findViewById<RecyclerView>(ViewIds.rvWorks).adapter = adapter
        contentView!!.findViewById<RecyclerView>(ViewIds.rvWorks).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each row gets spacing8dp on both sides and spacing4dp above and below, so two
                // neighbouring rows are separated by twice spacing4dp, one offset from each.
                outRect.set(spacing8dp, spacing4dp, spacing8dp, spacing4dp)
            }
        })
    }
}
