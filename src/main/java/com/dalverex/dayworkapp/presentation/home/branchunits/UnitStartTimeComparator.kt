/*
 * Orders work units by ascending startTimeInEpoch. Equal times compare as 0, so the stable
 * sortWith keeps their incoming order.
 */
package com.dalverex.dayworkapp.presentation.home.branchunits

import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

class UnitStartTimeComparator : Comparator<WorkUnitView.ViewEntity> {
    override fun compare(first: WorkUnitView.ViewEntity, second: WorkUnitView.ViewEntity): Int {
        return compareValues(first.startTimeInEpoch, second.startTimeInEpoch)
    }
}
