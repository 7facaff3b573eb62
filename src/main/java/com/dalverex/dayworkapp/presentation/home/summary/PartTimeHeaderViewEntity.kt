/*
 * Describes the part-time header as a list item whose view type and layout both resolve to the
 * header layout. Instances made with the default value compare equal.
 */
package com.dalverex.dayworkapp.presentation.home.summary

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem

data class PartTimeHeaderViewEntity(
    private val intValue: Int = R.layout.layout_parttime_header
) : WorkDetailListItem {

    override val viewType: Int
        get() = R.layout.layout_parttime_header

    override val layoutId: Int
        get() = R.layout.layout_parttime_header
}
