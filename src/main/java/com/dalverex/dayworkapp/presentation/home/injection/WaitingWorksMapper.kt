/*
 * Turns each branch's units into one card of waiting works for the home list. For each branch it
 * keeps two kinds of entry. Date entries keep only units that start later than now and are in one
 * of four waiting states, and are trimmed to those units. Group entries are kept when every date
 * is in the future and the group state is one of the same four. The kept entries are merged and
 * sorted with the injected comparator into one WaitingWorkViewEntity per branch, and branches with
 * nothing left are skipped. The finished cards are then sorted again with that comparator.
 */
package com.dalverex.dayworkapp.presentation.home.injection

import javax.inject.Inject
import com.dalverex.dayworkapp.core.IntKeyMap
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.presentation.home.summary.UnitsGroupByBranchMapper.UnitsGroupByBranch
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkStartDateComparator
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import io.reactivex.functions.Function

class WaitingWorksMapper @Inject constructor(private val comparator: WorkStartDateComparator) : Function<IntKeyMap<UnitsGroupByBranch>, List<WorkDetailListItem>> {

    override fun apply(workBranches: IntKeyMap<UnitsGroupByBranch>): List<WorkDetailListItem> {
        val adapterDataSet = ArrayList<WorkDetailListItem>()
        // Epoch seconds, the unit used by startTimeInEpoch and dateTime; the comparisons are
        // strict, so a unit starting in this exact second no longer counts as waiting.
        val currentTime = (System.currentTimeMillis() / 1000)
        for (i in 0 until workBranches.size()) {
            val branchId = workBranches.keyAt(i)
            val branch = workBranches.valueAt(i)
            // The outside location is passed only for the on-site type, so for any other type the
            // map menu falls back to the branch location.
            val outsideLocation = (if (branch.outsideWorkLocation != null && branch.workLocationType == WorkLocationType.OnsiteType) branch.outsideWorkLocation else null)
            val branchView = BranchDetailView.ViewEntity(branch.branchEntity.branchId, branchId, branch.workId, branch.workName, branch.isVerifiedByDW, branch.branchEntity.branchLocation, branch.companyEntity.companyPicture, outsideLocation)
            val workDataSet = ArrayList<WorkDetailListItem>()
            val waitingWorksByDate = ArrayList<WorkDetailListItem>()

            // Per date, keep only future units that are still waiting
            val byDateList = branch.byDateList
            for (y in 0 until byDateList.size()) {
                // Every value in byDateList must be a UnitsByDateViewEntity, or this cast throws.
                var unitsViewEntity = byDateList.valueAt(y) as UnitsByDateViewEntity
                val units = unitsViewEntity.units
                val waitingList: MutableList<WorkUnitView.ViewEntity> = ArrayList()
                for (u in units) {
                    if (u.startTimeInEpoch > currentTime && (u.unitState == WorkUnitView.UnitState.WAIT_FOR_INTERVIEW
                                    || u.unitState == WorkUnitView.UnitState.RESERVED_USER
                                    || u.unitState == WorkUnitView.UnitState.WAIT_FOR_CONFIRMING
                                    || u.unitState == WorkUnitView.UnitState.WAIT_FOR_APPROVING)) {
                        waitingList.add(u)
                    }
                }
                if (waitingList.isNotEmpty()) {
                    // List equality compares elements, so when every unit is waiting the original
                    // entity is reused, and a trimmed copy is made only when some units were
                    // dropped.
                    if (waitingList != units) {
                        unitsViewEntity = unitsViewEntity.copy(units = waitingList.toMutableList())
                    }
                    // A date with no waiting units is left out entirely.
                    waitingWorksByDate.add(unitsViewEntity)
                }
            }
            workDataSet.addAll(waitingWorksByDate)

            // Groups whose dates all lie in the future and that are still waiting
            val waitingWorksByGroup: MutableList<WorkDetailListItem> = branch.byGroupList.toList().filterTo(ArrayList()) {
                val unitsGroupViewEntity = it as UnitsGroupViewEntity
                // all() is true on an empty list, so a group with no dates passes on its state
                // alone.
                unitsGroupViewEntity.unitsGroupByDate.toList().all { it.dateTime > currentTime } && (unitsGroupViewEntity.groupState == WorkUnitView.UnitState.WAIT_FOR_INTERVIEW
                        || unitsGroupViewEntity.groupState == WorkUnitView.UnitState.RESERVED_USER
                        || unitsGroupViewEntity.groupState == WorkUnitView.UnitState.WAIT_FOR_CONFIRMING
                        || unitsGroupViewEntity.groupState == WorkUnitView.UnitState.WAIT_FOR_APPROVING)
            }
            workDataSet.addAll(waitingWorksByGroup)

            // Sorting the merged list interleaves date and group entries in the comparator's order
            // instead of all dates first.
            workDataSet.sortWith(comparator)
            if (workDataSet.isNotEmpty()) {
                adapterDataSet.add(WaitingWorkViewEntity(
                        branch.workId,
                        branchView,
                        branch.earliestStartTimeInThisBranch,
                        workDataSet,
                        waitingWorksByDate.size,
                        waitingWorksByGroup.size))
            }
        }

        // The cards themselves are WorkDetailListItems, so the same comparator orders branches
        // relative to each other.
        adapterDataSet.sortWith(comparator)
        return adapterDataSet
    }
}
