/*
 * Inflates the child job function row and hands each view holder the listener, which adds a
 * selection callback to the plain item click listener. The listener decides the new selected state
 * and reports it back through a function, so the row's look follows the listener's decision.
 */
package com.dalverex.dayworkapp.presentation.work_filter.child_job_function

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class ChildJobFunctionAdapter :
    BaseAdapter<ChildJobFunctionViewEntity, ChildJobFunctionViewHolder, ChildJobFunctionAdapter.ChildJobFunctionListener>(
        R.layout.layout_child_job_function
    ) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: ChildJobFunctionListener
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_child_job_function, parent, false)
        return ChildJobFunctionViewHolder(view, listener)
    }

    interface ChildJobFunctionListener : OnItemClickListener {
        /**
         * The listener calls `changed` with the resulting state; the holder repaints only when it
         * is called, so not calling it leaves the row looking as before.
         */
        fun onSelectionChanged(item: ChildJobFunctionViewEntity, changed: (Boolean) -> Unit)
    }
}
