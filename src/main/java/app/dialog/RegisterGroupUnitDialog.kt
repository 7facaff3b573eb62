/*
 * Shows a confirmation dialog for registering a group of work units. The group's per-date entries
 * are listed in a RecyclerView under a header with the work name, address, company logo and
 * verification badge. After create, the caller sets the confirm action with setOnConfirm, fills
 * the content with bind and calls show; bind can be called again to refresh. The confirm button
 * runs the action and then closes the dialog. init forces the lazy dialog first, which inflates
 * the layout that every synthetic view reference reads.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_register_conclusion.GroupDetailViewHolderFactory
import com.dalverex.dayworkapp.presentation.work_register_conclusion.ItemDiffCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_register_group_unit.*

class RegisterGroupUnitDialog private constructor(
    private val context: Context,
) : LayoutContainer, OnItemClickListener {
    private var contentView: View? = null
    private var groupUnits: UnitsGroupViewEntity? = null
    private var groupInfo: BranchDetailView.ViewEntity? = null
    // This is read only when the confirm button is tapped, so it can be set before or after show.
    private var onConfirm: (() -> Unit)? = null

    private val spacing8dp by lazy {
        context.resources.getDimensionPixelSize(R.dimen.size8dp)
    }

    private val spacing4dp by lazy {
        context.resources.getDimensionPixelSize(R.dimen.size4dp)
    }

    private val dialog: Dialog by lazy {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_register_group_unit, null)
        Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            contentView?.let { setContentView(it) }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // Row clicks come back to this class's onItemClick, which does nothing; the one renderer added
    // here draws every row.
    private val adapter: ItemAdapter by lazy {
        ItemAdapter(
            listener = this,
            itemCallback = ItemDiffCallback,
        ).apply {
            addRenderer(
                GroupDetailViewHolderFactory(0.0f),
            )
        }
    }

    init {
        // Accessing dialog first inflates the layout, so the button lookup and rvWorks below find
        // their views; in the other order they would look in a null container.
        dialog.apply {
            findViewById<Button>(R.id.btnConfirmRegister)?.setOnClickListener {
                // The action runs before dismissal, so it executes while the dialog is still on
                // screen.
                onConfirm?.invoke()
                dismiss()
            }
        }

        rvWorks.layoutManager = LinearLayoutManager(context)

        rvWorks.adapter = adapter

        // Each row gets 8dp left and right and 4dp above and below, so two neighbouring rows sit 4
        // + 4 = 8dp apart.
        rvWorks.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(spacing8dp, spacing4dp, spacing8dp, spacing4dp)
            }
        })
    }

    override val containerView: View?
        get() = contentView

    override fun onItemClick(position: Int) {}

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun setOnConfirm(value: (() -> Unit)?) {
        this.onConfirm = value
    }

    // Stores both inputs and redraws at once. A null groupInfo clears the work name and hides the
    // badge, but keeps the address from any earlier bind.
    fun bind(unitsGroupByGroupIdViewEntity: UnitsGroupViewEntity, groupInfo: BranchDetailView.ViewEntity?) {
        groupUnits = unitsGroupByGroupIdViewEntity
        this.groupInfo = groupInfo
        updateViews()
    }

    private fun updateViews() {
        // toList gives the adapter a new list built from unitsGroupByDate rather than the entity's
        // own collection.
        groupUnits?.let { adapter.submitList(it.unitsGroupByDate.toList()) }
        groupInfo?.branchLocationEntity?.let { locationEntity ->
            tvWorkAddress.text = locationEntity.name
        }
        tvWorkName.text = groupInfo?.workName
        Glide.with(context).load(groupInfo?.companyImageUrl).apply(RequestOptions().circleCrop()).into(imvCompany)
        // The badge shows only when isVerifiedByDW is exactly true; false, null or a missing
        // groupInfo all give GONE.
        imvGuarantee.visibility = if (groupInfo?.isVerifiedByDW == true) View.VISIBLE else View.GONE
    }

    companion object Factory {
        fun create(context: Context): RegisterGroupUnitDialog =
            RegisterGroupUnitDialog(context)
    }
}
