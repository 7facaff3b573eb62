/*
 * Adapter for job interest rows: BaseAdapter receives the job_interest_item layout id, and
 * createViewHolder inflates that same layout into a JobInterestViewHolder.
 */
package com.dalverex.dayworkapp.presentation.resume.section.jobinterest.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class JobInterestAdapter :
    BaseAdapter<JobInterestViewEntity, JobInterestViewHolder, OnItemClickListener>(
        R.layout.job_interest_item
    ) {
    /**
     * Passing the parent with attachToRoot false applies the parent's layout params but leaves
     * adding the view to RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder =
        JobInterestViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.job_interest_item, parent, false
            )
        )


}
