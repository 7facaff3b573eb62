/*
 * Builds view holders for search-job result rows with the same padding as the header, and hands
 * the click listener to each holder. The nested interface adds a callback that receives the
 * clicked row's entity.
 */
package com.dalverex.dayworkapp.presentation.search_job.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class SearchItemDelegate : BaseAdapter<SearchItemViewEntity, SearchItemViewHolder, SearchItemDelegate.OnSearchItemClickListener>(
    R.layout.layout_search_job_item
) {

    override fun onCreateViewHolder(parent: ViewGroup, listener: OnSearchItemClickListener): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_search_job_item, parent, false)

        val verticalPadding = parent.context.getDpPixelSize(DpValue.Dp8)
        val horizontalPadding = parent.context.getDpPixelSize(DpValue.Dp16)
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // The holder keeps this listener and forwards each row click to onItemClick with the item
        // it last bound.
        return SearchItemViewHolder(view, listener)
    }

    /**
     * Extends the base listener so this delegate's BaseAdapter type parameter accepts it.
     */
    interface OnSearchItemClickListener : OnItemClickListener {
        fun onItemClick(item: SearchItemViewEntity)
    }
}
