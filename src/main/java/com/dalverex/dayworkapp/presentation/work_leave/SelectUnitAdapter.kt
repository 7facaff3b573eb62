/*
 * Lists work units the user can pick for a leave request. Each row is inflated from the same
 * layout that is given to BaseAdapter, and every view holder receives the UnitSelectionListener.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

class SelectUnitAdapter :
        BaseAdapter<
                SelectUnitToRequestLeaveViewEntity,
                SelectUnitToRequestLeaveViewHolder,
                SelectUnitAdapter.UnitSelectionListener
                >(R.layout.layout_select_unit_to_request_leave) {
    // Rows are inflated without being attached to the parent, because RecyclerView adds them
    // itself.
    override fun createViewHolder(
        parent: ViewGroup,
        listener: UnitSelectionListener
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_select_unit_to_request_leave, parent, false)
        return SelectUnitToRequestLeaveViewHolder(view, listener)
    }

    // Extends OnItemClickListener with a callback that receives the chosen unit's
    // WorkUnitView.ViewEntity.
    interface UnitSelectionListener : OnItemClickListener {
        fun onUnitSelected(unit: WorkUnitView.ViewEntity)
    }

}
