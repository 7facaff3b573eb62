/*
 * Binds the header row by filling its header text view from a fixed string resource, so the bound
 * item carries no data.
 */
package com.dalverex.dayworkapp.presentation.search_job.header

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class SearchHeaderViewHolder(view: View) : BaseViewHolder<SearchHeaderItem>(view), LayoutContainer {

    /**
     * This is a getter, so it reads rootView at call time, after that field has been initialized.
     */
    override val containerView: View?
        get() = rootView

    private val rootView = view

    override fun bind(item: SearchHeaderItem) {
        rootView.findViewById<TextView>(R.id.tvHeader).text =
            rootView.context.getString(R.string.label_search_job_header)
    }
}
