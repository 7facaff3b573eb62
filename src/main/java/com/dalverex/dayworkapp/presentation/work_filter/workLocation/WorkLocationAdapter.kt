/*
 * Creates WorkLocationViewHolder rows and forwards the listener that BaseAdapter supplies, so a
 * tap on the row reaches openSearchPlace. The 3 passed to BaseAdapter equals
 * WorkLocationViewEntity.layoutId.
 */
package com.dalverex.dayworkapp.presentation.work_filter.workLocation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class WorkLocationAdapter :
    BaseAdapter<WorkLocationViewEntity, WorkLocationViewHolder, WorkLocationAdapter.WorkLocationListener>(
        3
    ) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: WorkLocationListener
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_work_location, parent, false)
        return WorkLocationViewHolder(view, listener)
    }

    /**
     * Extends OnItemClickListener so one object can serve as BaseAdapter's listener and also open
     * the place search.
     */
    interface WorkLocationListener : OnItemClickListener {
        fun openSearchPlace()
    }
}
