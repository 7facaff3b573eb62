/*
 * Adapter for the part-time header row. The base adapter is given the header layout, and
 * createViewHolder inflates that same layout without attaching it to the parent. It then wraps the
 * view in a PartTimeHeaderViewHolder and does not use the click listener.
 */
package com.dalverex.dayworkapp.presentation.home.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class PartTimeHeaderAdapter:
    BaseAdapter<PartTimeHeaderViewEntity, PartTimeHeaderViewHolder, OnItemClickListener>(
        R.layout.layout_parttime_header
    ){
    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_parttime_header, parent, false)
        return PartTimeHeaderViewHolder(view)
    }
}
