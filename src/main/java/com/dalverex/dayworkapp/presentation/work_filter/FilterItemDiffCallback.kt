/*
 * Tells DiffUtil how to compare rows of the filter list, matching rows by layout and comparing
 * contents only for four filter view types.
 */
package com.dalverex.dayworkapp.presentation.work_filter

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual as isSameContent
import com.dalverex.dayworkapp.presentation.work_filter.parent_job_function.ParentJobFunctionViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.radius.RadiusViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.workLocation.WorkLocationViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.workingHours.WorkingHoursViewEntity

object FilterItemDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    /**
     * Rows that share a layoutId count as the same item, so a new row with the same layout as an
     * old one is treated as an update rather than as a move or an insert.
     */
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean =
        oldItem.layoutId == newItem.layoutId

    /**
     * Contents are compared with the imported areEqual only when both rows are the same one of the
     * four listed types; any other type, or a pair of different types, returns false, so DiffUtil
     * rebinds that row on every update.
     */
    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return when {
            oldItem is ParentJobFunctionViewEntity && newItem is ParentJobFunctionViewEntity -> {
                oldItem.isSameContent(newItem)
            }
            oldItem is WorkingHoursViewEntity && newItem is WorkingHoursViewEntity -> oldItem.isSameContent(newItem)
            oldItem is WorkLocationViewEntity && newItem is WorkLocationViewEntity -> oldItem.isSameContent(newItem)
            oldItem is RadiusViewEntity && newItem is RadiusViewEntity -> oldItem.isSameContent(newItem)
            else -> false
        }
    }
}
