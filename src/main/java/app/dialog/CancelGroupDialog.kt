/*
 * A dialog that shows one work group before the user unregisters from it. It lists the group's
 * units by date and shows the work name, address, company image and a guarantee badge taken from
 * the branch detail. The Dialog and its views are built during construction through the init
 * block, which also wires the unregister button and the list's adapter and spacing. Callers then
 * call bind with the group and branch detail, and then show. setOnUnregister supplies the action
 * that runs before the dialog closes.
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
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_register_conclusion.GroupDetailViewHolderFactory
import com.dalverex.dayworkapp.presentation.work_register_conclusion.ItemDiffCallback
import kotlinx.android.extensions.LayoutContainer

class CancelGroupDialog private constructor (
    private val context: Context,
): LayoutContainer, OnItemClickListener {
    private var groupEntity: UnitsGroupViewEntity? = null
    private var branchDetail: BranchDetailView.ViewEntity? = null
    private var onUnregister: (() -> Unit)? = null

    /**
     * These pixel sizes are read from resources once, on first use by the item decoration.
     */
    private val spacing8Ref: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.size8dp)
    }

    private val spacing4Ref: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.size4dp)
    }

    private var dialogView: View? = null
    override val containerView: View? get() = dialogView

    /**
     * There is only one renderer, and it receives the group's per-date entries as list items.
     */
    private val adapter:ItemAdapter by lazy {
        val newAdapter = ItemAdapter(this, ItemDiffCallback)

        newAdapter.addRenderer(
            GroupDetailViewHolderFactory(0f)
        )

        newAdapter
    }

    /**
     * Built on first access from the init block; that same access sets dialogView for containerView.
     */
    private val dialog:Dialog by lazy {
        dialogView = LayoutInflater.from(context).inflate(
            R.layout.dialog_cancel_group_dialog, null
        )

        val dialog = Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialogView?.let { setContentView(it) }
            window?.attributes?.windowAnimations =
                R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }

        dialog
    }

    init {
        val btnUnregister = dialog.findViewById<Button>(R.id.btnUnregister)

        // Runs the callback if one was set and then dismisses, so the dialog closes even when no
        // callback was given.
        btnUnregister?.setOnClickListener {
            onUnregister?.invoke()
            dismiss()
        }

        val rvWorkUnits = dialog.findViewById<RecyclerView>(ViewIds.rvWorks)
        rvWorkUnits.layoutManager = LinearLayoutManager(context)
        rvWorkUnits.adapter = adapter

        // Every item gets size8dp on the left and right and size4dp above and below, so two
        // neighbouring rows are 4 + 4 = 8dp apart.
        dialog.findViewById<RecyclerView>(ViewIds.rvWorks).addItemDecoration(
            object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(
                        spacing8Px,
                        spacing4Px,
                        spacing8Px,
                        spacing4Px,
                    )
                }
            }
        )
    }

    fun setOnUnregister(callback: (() -> Unit)?){
        onUnregister = callback
    }

    /**
     * Stores both values and writes them into the views at once. The views exist from
     * construction, so bind may come before or after show, and a later call replaces what was
     * shown.
     */
    fun bind(
        unitsGroupByGroupIdViewEntity: UnitsGroupViewEntity,
        branchDetail: BranchDetailView.ViewEntity?,
    ) {
        groupEntity = unitsGroupByGroupIdViewEntity
        this.branchDetail = branchDetail
        bindGroup()
    }

    fun show(){
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss(){
        dialog.dismiss()
    }

    override fun onItemClick(position: Int) {

    }

    private fun bindGroup() {
        groupEntity?.let {
            // The group's per-date entries become the list items; a null group leaves the list as
            // it was.
            adapter.submitList(
                it.unitsGroupByDate.toList()
            )
        }

        branchDetail?.let {
            val locationEntity = it.branchLocationEntity

            // The address is written only when a location exists; otherwise the view keeps
            // whatever text it already had, including text from an earlier bind.
            if (locationEntity != null) {
                val tvWorkAddress = dialog
                    .findViewById<TextView>(ViewIds.tvWorkAddress)
                tvWorkAddress.text = locationEntity.name
            }
        }

        val tvWorkName = dialog.findViewById<TextView>(ViewIds.tvWorkName)
        // With no branch detail the name is set to null, which a TextView shows as empty.
        tvWorkName.text = branchDetail?.workName

        val imvCompany = dialog.findViewById<ImageView>(ViewIds.imvCompany)

        Glide.with(context)
            .load(branchDetail?.companyImageUrl)
            .apply(com.bumptech.glide.request.RequestOptions().circleCrop())
            .into(imvCompany)

        val imvGuarantee = dialog.findViewById<ImageView>(ViewIds.imvGuarantee)
        // Comparing with true makes a null branch detail behave like an unverified one, so the
        // badge is hidden.
        imvGuarantee.visibility =
            if (branchDetail?.isVerifiedByDW == true) View.VISIBLE else View.GONE
    }

    private val spacing8Px: Int
        get() = spacing8Ref

    private val spacing4Px: Int
        get() = spacing4Ref

    companion object Factory {
        fun create(context: Context): CancelGroupDialog {
            return CancelGroupDialog(context)
        }
    }
}
