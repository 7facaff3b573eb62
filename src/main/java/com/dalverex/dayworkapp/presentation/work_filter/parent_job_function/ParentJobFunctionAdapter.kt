/*
 * Inflates the parent job function row and gives each holder a listener that adds an action for
 * opening job function selection.
 */
package com.dalverex.dayworkapp.presentation.work_filter.parent_job_function

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class ParentJobFunctionAdapter :
    BaseAdapter<ParentJobFunctionViewEntity, ParentJobFunctionViewHolder, ParentJobFunctionAdapter.ParentJobFunctionListener>(
        0
    ) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: ParentJobFunctionListener
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_parent_job_function, parent, false)
        return ParentJobFunctionViewHolder(view, listener)
    }

    interface ParentJobFunctionListener : OnItemClickListener {
        fun onSelectJobFunction()
    }
}
