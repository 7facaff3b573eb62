/*
 * Adapter delegate that creates EmptyViewHolder rows from the layout_item_empty layout.
 */
package com.dalverex.dayworkapp.core.i.empty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter

class EmptyViewDelegate : BaseAdapter<EmptyViewEntity, EmptyViewHolder, EmptyItemListener>(R.layout.layout_item_empty) {
    /**
     * Inflates against parent so its layout params apply, but leaves attaching the view to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, listener: EmptyItemListener): RecyclerView.ViewHolder =
        EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_empty, parent, false))
}
