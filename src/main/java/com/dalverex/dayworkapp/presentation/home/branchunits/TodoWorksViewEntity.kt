/*
 * Holds one day's to-do group: its epoch day, display label and per-branch unit buckets. The date
 * doubles as view type, so each day gets its own type.
 */
package com.dalverex.dayworkapp.presentation.home.branchunits

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem

data class TodoWorksViewEntity(
    val date: Int,
    val readableLocalDate: String,
    val branchWorkUnitsOnDateList: MutableList<BranchWorkUnitsOnDate>
) : WorkDetailListItem {
    override val viewType: Int get() = date
    override val layoutId: Int get() = R.layout.layout_todo_works_view
}
