/*
 * Binds a UnitsGroupViewEntity to the GroupUnitContainerView inside a recycled row. It forwards
 * that view's two click events to the adapter's listener: see-all becomes onGroupUnitClicked and
 * the group action becomes onGroupUnitChanged, each with a null view entity.
 */
package com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group

import android.view.View
import app.resources.ViewIds
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.work_detail.register.group_unit.GroupUnitContainerView
import kotlinx.android.extensions.LayoutContainer

class GroupUnitHolder(view: View, listener: GroupUnitAdapter.GroupUnitListener?) :
    BaseViewHolder<UnitsGroupViewEntity>(view),
    LayoutContainer
{

    override val containerView: View
        get() = itemView

    // Registered once per holder, so the same forwarding object serves every item later bound to
    // this row; a null listener turns both clicks into no-ops.
    init {
        containerView.findViewById<GroupUnitContainerView>(ViewIds.groupUnitContainer)
            .setListener(object : GroupUnitContainerView.GroupUnitListener {
                override fun onSeeAllUnitsClick(groupUnit: UnitsGroupViewEntity) {
                    listener?.onGroupUnitClicked(groupUnit, null)
                }

                override fun onGroupActionClick(groupUnit: UnitsGroupViewEntity) {
                    listener?.onGroupUnitChanged(groupUnit, null)
                }

            })
    }

    override fun bind(item: UnitsGroupViewEntity) {
        containerView.findViewById<GroupUnitContainerView>(ViewIds.groupUnitContainer).bind(item, true)
    }

}
