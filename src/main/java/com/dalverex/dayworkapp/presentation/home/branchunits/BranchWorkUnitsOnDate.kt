/*
 * Bundles one branch's work units for a single date as a list item. Its view type is the earliest
 * unit start time, and its layout id is always 0.
 */
package com.dalverex.dayworkapp.presentation.home.branchunits

import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

data class BranchWorkUnitsOnDate(
    val date: Int,
    val workBranchId: Int,
    var minStartWorkingTime: Int,
    val branchData: BranchDetailView.ViewEntity,
    val workUnits: MutableList<WorkUnitView.ViewEntity>
): WorkDetailListItem {

    /**
     * It is recomputed on every read, so it follows later edits to workUnits. For example, units
     * starting at 540 and 480 give 480.
     */
    override val viewType: Int
        get() {
            // earliest start time among the units, or Int.MAX_VALUE when there are none
            val unit = workUnits.minByOrNull { it.startTimeInEpoch }
            return unit?.startTimeInEpoch ?: Int.MAX_VALUE
        }
    override val layoutId: Int
        get() = 0

}
