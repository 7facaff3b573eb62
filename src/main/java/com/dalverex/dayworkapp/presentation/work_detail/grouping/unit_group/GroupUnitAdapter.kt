/*
 * Supplies the list adapter that inflates one row layout per grouped-units entry and gives each
 * new GroupUnitHolder the listener handed in by BaseAdapter. The nested listener interface is how
 * rows report that a group was opened or that its action was used.
 */
package com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.widget.BranchDetailView

class GroupUnitAdapter : BaseAdapter<UnitsGroupViewEntity,
        GroupUnitHolder,
        GroupUnitAdapter.GroupUnitListener>(1)
{

    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: GroupUnitListener
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_units_group_by_group_id, parent, false)
        return GroupUnitHolder(view, listener)
    }

    /**
     * Callbacks raised by GroupUnitHolder, which passes null for viewEntity in both calls.
     */
    interface GroupUnitListener : OnItemClickListener {

        fun onGroupUnitClicked(
            groupUnit: UnitsGroupViewEntity, viewEntity: BranchDetailView.ViewEntity?
        )
        fun onGroupUnitChanged(
            groupUnit: UnitsGroupViewEntity, viewEntity: BranchDetailView.ViewEntity?
        )

    }

}
