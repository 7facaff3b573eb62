/*
 * Row holder for one date's units. It binds a UnitsByDateViewEntity to the WorkUnitContainerView
 * in its item and relays each unit selection to the adapter's GroupByDateListener as
 * onUnitClicked, passing the unit, its readable date and null.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.by_date

import android.view.View
import app.resources.ViewIds
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitContainerView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import kotlinx.android.extensions.LayoutContainer

class DateUnitsHolder(view: View, listener: UnitsGroupByDateAdapter.GroupByDateListener?) : BaseViewHolder<UnitsByDateViewEntity>(view),
    LayoutContainer {

    override val containerView: View
        get() = itemView

    /**
     * The listener is attached once, when the holder is created, and is reused for every item
     * bound later; a null listener drops selections.
     */
    init {
        containerView.findViewById<WorkUnitContainerView>(ViewIds.workUnitContainer)
            .setListener(object : WorkUnitContainerView.UnitChangeListener {
                override fun onUnitSelected(
                    unitView: WorkUnitView.ViewEntity,
                    unitReadableDate: String
                ) {
                    listener?.onUnitClicked(unitView, unitReadableDate, null)
                }
            }
        )
    }

    override fun bind(item: UnitsByDateViewEntity) {
        containerView.findViewById<WorkUnitContainerView>(ViewIds.workUnitContainer).bind(item)
    }
}
