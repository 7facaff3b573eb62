/*
 * Binds a WaitingWorkViewEntity to a WaitingWorksView and forwards its callbacks to the adapter's
 * WaitingWorkListener. Unit and group clicks are sent along with the branch detail of the item
 * currently bound.
 */
package com.dalverex.dayworkapp.presentation.home.injection

import android.view.View
import app.filter.LocationEntity
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import kotlinx.android.extensions.LayoutContainer

class WaitingWorkViewHolder(
        view: View,
        listener: WaitingWorkAdapterDelegate.WaitingWorkListener?
) : BaseViewHolder<WaitingWorkViewEntity>(view), LayoutContainer {

    /**
     * Set in bind and read when a click arrives. Before the first bind it is null, so unit and
     * group callbacks receive a null branch detail.
     */
    private var item: WaitingWorkViewEntity? = null


    /**
     * Registered once when the holder is created; the callbacks read the current item at click
     * time, so they stay correct as the holder is recycled to other items.
     */
    init {
        (itemView as? WaitingWorksView)?.setListener(object : WaitingWorksView.Listener {
            override fun onActionSelected(entity: JobMenuClickedHandler.Entity) {
                listener?.onEntityClicked(entity)
            }

            override fun onLocationSelected(location: LocationEntity) {
                listener?.onLocationClicked(location)
            }

            override fun onSeeAllUnitsClick(groupUnit: UnitsGroupViewEntity) {
                listener?.onGroupUnitClicked(groupUnit, item?.branchDetailView)
            }

            override fun onUnitSelected(unitView: WorkUnitView.ViewEntity, unitReadableDate: String) {
                listener?.onUnitClicked(unitView, unitReadableDate, item?.branchDetailView)
            }

            override fun onGroupActionClick(groupUnit: UnitsGroupViewEntity) {
                listener?.onGroupUnitChanged(groupUnit, item?.branchDetailView)
            }

        })
    }

    override fun bind(item: WaitingWorkViewEntity) {
        this.item = item
        (itemView as? WaitingWorksView).apply {
            this?.setValue(item)
        }
    }

    override val containerView: View
        get() = itemView
}
