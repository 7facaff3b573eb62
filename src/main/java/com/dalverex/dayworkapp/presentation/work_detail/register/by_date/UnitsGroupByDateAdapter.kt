/*
 * Adapter that inflates one date-group row per UnitsByDateViewEntity and gives each
 * DateUnitsHolder the screen's GroupByDateListener. Clicks on a unit inside a group travel back
 * through that listener.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.by_date

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

class UnitsGroupByDateAdapter :
    BaseAdapter<UnitsByDateViewEntity, DateUnitsHolder, UnitsGroupByDateAdapter.GroupByDateListener>(0) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: GroupByDateListener
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_units_group_by_date,
            parent,
            false
        )

        return DateUnitsHolder(itemView, listener)
    }

    interface GroupByDateListener : OnItemClickListener {
        /**
         * Carries the clicked unit, its group's date text and a branch that may be null.
         */
        fun onUnitClicked(
            unitView: WorkUnitView.ViewEntity,
            dateTime: String,
            branchEntity: BranchDetailView.ViewEntity?
        )
    }
}
