/*
 * Inflates the working-hours row and wraps it in a WorkingHoursViewHolder; the 2 passed to
 * BaseAdapter equals WorkingHoursViewEntity.layoutId. The BaseAdapter listener is not handed on,
 * because the holder reports choices only by writing into its entity.
 */
package com.dalverex.dayworkapp.presentation.work_filter.workingHours

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class WorkingHoursAdapter :
    BaseAdapter<WorkingHoursViewEntity, WorkingHoursViewHolder, OnItemClickListener>(
        2
    ) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_working_hours, parent, false)
        return WorkingHoursViewHolder(view)
    }
}
