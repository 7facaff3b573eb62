/*
 * Adapter delegate that inflates the load-more row for LoadMoreItem entries and binds no data to
 * it.
 */
package com.dalverex.dayworkapp.presentation.home.loading

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.presentation.home.workboard.loadmore.LoadMoreItem

/**
 * Renders the load-more row that follows the loaded jobs; the next page itself is requested by the
 * list's scroll listener.
 */
class LoadingDelegate : BaseAdapter<LoadMoreItem, LoadingDelegate.LoadMoreViewHolder, OnItemClickListener>(
    R.layout.layout_job_load_more
) {
    /**
     * Inflates the same layout given to BaseAdapter, without attaching it to the parent as
     * RecyclerView requires; the listener is not handed to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_job_load_more, parent, false)
        return LoadMoreViewHolder(view)
    }

    class LoadMoreViewHolder(view: View) : BaseViewHolder<LoadMoreItem>(view) {
        /**
         * Left empty: the row shows only what its layout defines, whatever the item holds.
         */
        override fun bind(item: LoadMoreItem) {
        }
    }
}
