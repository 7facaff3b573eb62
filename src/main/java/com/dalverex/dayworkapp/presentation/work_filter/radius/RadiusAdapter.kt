/*
 * Inflates the radius row layout and wraps it in a RadiusViewHolder. The listener that BaseAdapter
 * supplies is not passed on, so the row reports changes only through its entity.
 */
package com.dalverex.dayworkapp.presentation.work_filter.radius

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * The 4 given to BaseAdapter equals the layoutId that RadiusViewEntity reports.
 */
class RadiusAdapter :
    BaseAdapter<RadiusViewEntity, RadiusViewHolder, OnItemClickListener>(
        4
    ) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_radius, parent, false)
        return RadiusViewHolder(view)
    }
}
