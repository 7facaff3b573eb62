/*
 * Data item for the full-time header row. Both layoutId and viewType return the header layout
 * resource, so the layout id also serves as the list view type.
 */
package com.dalverex.dayworkapp.presentation.home.summary

import androidx.annotation.LayoutRes
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem

data class FullTimeHeaderViewEntity(@LayoutRes private val intValue: Int = R.layout.layout_fulltime_header) : WorkDetailListItem {
    override val layoutId: Int
        get() = R.layout.layout_fulltime_header

    override val viewType: Int
        get() = R.layout.layout_fulltime_header
}
