/*
 * Supplies work history rows to a RecyclerView: each row view is inflated from
 * layout_work_history_item and wrapped in a WorkHistoryItemHolder, which also receives the
 * adapter's WorkHistoryListener for reporting taps.
 */
package com.dalverex.dayworkapp.presentation.work_history.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

class WorkHistoryItemAdapter :
        BaseAdapter<WorkHistoryItem, WorkHistoryItemHolder, WorkHistoryItemAdapter.WorkHistoryListener
                >(R.layout.layout_work_history_item) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: WorkHistoryListener,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return WorkHistoryItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_work_history_item,
                                                                                 parent,
                                                                                 false),
                                                                                 listener)
    }

    // The holder invokes these from row taps: onRequest from the branch menu, and
    // onWorkLeaveSelected and onOtSelected from the edit actions, the last two only for part-time
    // items.
    interface WorkHistoryListener : OnItemClickListener {
        fun onRequest(entity: JobMenuClickedHandler.Entity)
        fun onWorkLeaveSelected(branch: BranchDetailView.ViewEntity, selected: WorkUnitView.ViewEntity)
        fun onOtSelected(branch: BranchDetailView.ViewEntity, selected: WorkUnitView.ViewEntity)
    }

}
