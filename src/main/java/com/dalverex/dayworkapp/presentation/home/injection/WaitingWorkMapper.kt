/*
 * Turns a map of branch data into waiting-work list items. For each branch it builds a branch
 * header entity, keeps only future units waiting for confirmation, from both the per-date lists
 * and the unit groups, sorts them, and emits a WaitingWorkViewEntity if any remain. The final list
 * is sorted with the same comparator.
 */
package com.dalverex.dayworkapp.presentation.home.injection

import javax.inject.Inject
import androidx.core.util.forEach
import com.dalverex.dayworkapp.core.IntKeyMap
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.presentation.home.summary.UnitsGroupByBranchMapper
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkStartDateComparator
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import io.reactivex.functions.Function

class WaitingWorkMapper @Inject constructor(
        private val comparator: WorkStartDateComparator
) : Function<IntKeyMap<UnitsGroupByBranchMapper.UnitsGroupByBranch>, List<WorkDetailListItem>> {

    override fun apply(workBranches: IntKeyMap<UnitsGroupByBranchMapper.UnitsGroupByBranch>): List<WorkDetailListItem> {
        val result = ArrayList<WorkDetailListItem>()
        // Taken once in epoch seconds, so every unit and group is compared against the same
        // instant.
        val currentTimeInSecond = System.currentTimeMillis() / 1000
        for (i in 0 until workBranches.size()) {
            val workBranchId = workBranches.keyAt(i)
            val entity = workBranches.valueAt(i)
            // The outside location is passed to the header only for onsite work; for any other
            // location type it becomes null.
            val outsideWorkLocation = entity.outsideWorkLocation?.let {
                if(entity.workLocationType == WorkLocationType.OnsiteType) it else null
            }
            val branchDetail = BranchDetailView.ViewEntity(
                entity.branchEntity.branchId,
                workBranchId,
                entity.workId,
                entity.workName,
                entity.isVerifiedByDW,
                entity.branchEntity.branchLocation,
                entity.companyEntity.companyPicture,
                outsideWorkLocation
            )
            val worksView = mutableListOf<WorkDetailListItem>()

            // filter units by date
            val unitsByDateList = ArrayList<UnitsByDateViewEntity>()
            entity.byDateList.forEach { _, unitsByDate ->
                val units = unitsByDate.units.filter {
                    // Keeps a unit only if it starts strictly after now and is still waiting for
                    // confirmation; a date whose units all fail is dropped entirely.
                    it.startTimeInEpoch > currentTimeInSecond && it.unitState == WorkUnitView.UnitState.WAIT_FOR_CONFIRMING
                }
                if (units.isNotEmpty()) {
                    unitsByDateList.add(
                        when (units) {
                            // When the filter kept every unit, the list equals the original and
                            // the original entity is reused. Otherwise a copy holds just the kept
                            // units.
                            unitsByDate.units -> unitsByDate
                            else -> unitsByDate.copy(units = units.toMutableList())
                        }
                    )
                }
            }
            worksView.addAll(unitsByDateList)

            val unitsByGroupList = entity.byGroupList.toList().filter {
                // A group passes only if every date in it lies in the future and the group as a
                // whole is waiting for confirmation. A group with no dates satisfies the all-dates
                // check.
                val futureUnit = it.unitsGroupByDate.toList().all { unit -> unit.dateTime > currentTimeInSecond }
                futureUnit && it.groupState == WorkUnitView.UnitState.WAIT_FOR_CONFIRMING
            }
            unitsByGroupList.forEach { unitGroup ->
                val firstUnit = unitGroup.unitsGroupByDate.toList().firstOrNull()
                val endUnit = unitGroup.unitsGroupByDate.toList().lastOrNull()
                // Overwrites groupName on the group object itself. First and last dates with
                // different times give "start - end". For example, three dates from the 1st to the
                // 3rd show as a range, while a single date shows just that date.
                runIfNotNull2(firstUnit, endUnit) { startUnit, endUnit ->
                    unitGroup.groupName = if(startUnit.dateTime != endUnit.dateTime){
                        "${startUnit.readableLocalDate} - ${endUnit.readableLocalDate}"
                    }else{
                        startUnit.readableLocalDate
                    }
                }
            }
            worksView.addAll(unitsByGroupList)

            // Date rows and group rows are interleaved by the comparator, and setValue in
            // WaitingConfirmWorksView later displays them in this order.
            worksView.sortWith(comparator)

            // Branches with nothing left after filtering produce no entry. The two counts passed
            // here are the pool sizes that WaitingConfirmWorksView needs to show every item.
            if (worksView.isNotEmpty()) {
                result.add(
                    WaitingWorkViewEntity(
                        entity.workId,
                        branchDetail,
                        entity.earliestStartTimeInThisBranch,
                        worksView,
                        unitsByDateList.size,
                        unitsByGroupList.size
                    )
                )
            }
        }
        // The same comparator then orders the branch entries against each other.
        result.sortWith(comparator)
        return result
    }
}
