/*
 * Builds rows for the jobs-to-confirm section. Each inflated section layout gets a
 * JobConfirmSectionViewHolder that holds the screen's listener, and the nested work views send
 * their unit and group events to that listener.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.jobconfirm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.GroupUnitAdapter
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsGroupByDateAdapter

/**
 * The layout resource given to BaseAdapter matches the viewType and layoutId of
 * JobConfirmSectionViewEntity.
 */
class JobConfirmSectionAdapter : BaseAdapter<JobConfirmSectionViewEntity, JobConfirmSectionViewHolder, JobConfirmSectionAdapter.JobConfirmSectionListener>(R.layout.layout_job_to_confirm_section) {
    override fun onCreateViewHolder(parent: ViewGroup, listener: JobConfirmSectionListener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_job_to_confirm_section, parent, false)
        return JobConfirmSectionViewHolder(view, listener)
    }

    /**
     * A single listener type covers all three roles; the view holder calls onUnitClicked and
     * onGroupUnitChanged on it.
     */
    interface JobConfirmSectionListener : OnItemClickListener, GroupUnitAdapter.GroupUnitListener, UnitsGroupByDateAdapter.GroupByDateListener
}
