/*
 * Adapter delegate that builds full-time list rows: each row is a FullTimeView created in code and
 * wrapped in a FullTimeViewHolder, which receives the delegate's listener so row clicks reach it.
 */
package com.dalverex.dayworkapp.presentation.home.fulltime

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class FullTimeDelegate :
    BaseAdapter<FullTimeView.ViewEntity, FullTimeViewHolder, FullTimeDelegate.Listener>(R.layout.layout_full_time_view) {

    /**
     * Combines the generic item click with the view's branch-info and action callbacks, so one
     * object can serve all of them.
     */
    interface Listener : OnItemClickListener, FullTimeView.Listener {

    }

    override fun createViewHolder(parent: ViewGroup, listener: Listener): RecyclerView.ViewHolder {
        val view = FullTimeView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return FullTimeViewHolder(view, listener)
    }
}
