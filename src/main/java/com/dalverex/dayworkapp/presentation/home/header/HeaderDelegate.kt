/*
 * Adapter for the work board header row. It inflates layout_work_board_header and wraps the view
 * in a HeaderViewHolder whose bind does nothing, so every header row looks the same whatever
 * HeaderItem it receives.
 */
package com.dalverex.dayworkapp.presentation.home.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class HeaderDelegate : BaseAdapter<HeaderItem, HeaderDelegate.HeaderViewHolder, OnItemClickListener>(
    R.layout.layout_work_board_header
) {
    override fun onCreateViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view when it lays out the
        // row.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_work_board_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * The header text comes from the layout, so binding has nothing to set.
     */
    class HeaderViewHolder(view: View) : BaseViewHolder<HeaderItem>(view) {
        override fun bind(item: HeaderItem) {
        }
    }
}
