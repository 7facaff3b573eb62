/*
 * Creates the view for the search-job header row. It inflates the header layout, pads it on all
 * sides and wraps it in a SearchHeaderViewHolder.
 */
package com.dalverex.dayworkapp.presentation.search_job.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class SearchHeaderDelegate : BaseAdapter<SearchHeaderItem, SearchHeaderViewHolder, OnItemClickListener>(
    R.layout.layout_search_job_header
) {

    override fun onCreateViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still lets the layout params resolve against it.
        val view = inflater.inflate(R.layout.layout_search_job_header, parent, false)

        val verticalPadding = parent.context.getDpPixelSize(DpValue.Dp8)
        val horizontalPadding = parent.context.getDpPixelSize(DpValue.Dp16)
        // This padding replaces any padding the layout XML declares: the horizontal value goes on
        // left and right, the vertical value on top and bottom.
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        return SearchHeaderViewHolder(view)
    }
}
