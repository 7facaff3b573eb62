/*
 * Creates the header row for the jobs-to-confirm list: it inflates the header layout and wraps it
 * in a JobConfirmHeaderViewHolder, which shows the count.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.jobconfirm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class JobConfirmHeaderAdapter : BaseAdapter<JobConfirmHeaderViewEntity, JobConfirmHeaderViewHolder, OnItemClickListener>(R.layout.layout_job_to_confirm_header) {
    /**
     * The listener is not passed on, so the header row has no click handling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_job_to_confirm_header, parent, false)
        return JobConfirmHeaderViewHolder(view)
    }
}
