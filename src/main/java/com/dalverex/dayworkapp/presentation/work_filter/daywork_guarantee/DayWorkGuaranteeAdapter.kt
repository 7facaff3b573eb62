/*
 * Inflates the guarantee checkbox row and creates its view holder without passing on the listener.
 */
package com.dalverex.dayworkapp.presentation.work_filter.daywork_guarantee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class DayWorkGuaranteeAdapter :
    BaseAdapter<DayWorkGuaranteeViewEntity, DayWorkGuaranteeViewHolder, OnItemClickListener>(
        -1
    ) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_only_daywork_guarantee, parent, false)
        // The holder takes no listener; checkbox changes are written straight into the bound
        // entity instead.
        return DayWorkGuaranteeViewHolder(view)
    }
}
