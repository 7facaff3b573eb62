/*
 * Adapter delegate for plain job rows: it inflates the job layout and builds a JobNormalViewHolder
 * that reports taps through JobNormalClickListener.onJobClicked.
 */
package com.dalverex.dayworkapp.presentation.home.normal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class JobNormalDelegate :
    BaseAdapter<JobNormalViewEntity, JobNormalViewHolder, JobNormalDelegate.JobNormalClickListener>(R.layout.layout_job_normal) {

    override fun onCreateViewHolder(parent: ViewGroup, listener: JobNormalClickListener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_job_normal, parent, false)
        return JobNormalViewHolder(view, listener)
    }

    /**
     * Extends OnItemClickListener with a row-level callback that carries the whole
     * JobNormalViewEntity, not just a position.
     */
    interface JobNormalClickListener : OnItemClickListener {
        fun onJobClicked(item: JobNormalViewEntity)
    }
}
