/*
 * Turns a list of works into a map keyed by branch id, where each entry gathers that branch's work
 * units from every work into by-date and by-group maps. apply first walks all units. It creates a
 * group for the first unit seen for a branch, tracks the branch's earliest start in epoch seconds
 * and hands each unit to WorkUnitGroupMapper to fill the two maps. A second pass then sorts the
 * units of every date bucket by start time, updates each group's state and marks its first date as
 * selected.
 */
package com.dalverex.dayworkapp.presentation.home.summary

import javax.inject.Inject
import app.datetime.format.GetRepresentedDateInEpoch
import presentation.workunit.WorkUnitGroupMapper
import com.dalverex.dayworkapp.core.IntKeyMap
import com.dalverex.dayworkapp.domain.work.BranchEntity
import com.dalverex.dayworkapp.domain.work.CompanyEntity
import com.dalverex.dayworkapp.domain.work.OutsideWorkLocation
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitStateMapper
import io.reactivex.functions.Function

class UnitsGroupByBranchMapper @Inject constructor(
	private val unitsGroupsFormer: WorkUnitGroupMapper,
	private val getRepresentedDateInEpoch: GetRepresentedDateInEpoch,
	private val unitStateMapper: WorkUnitStateMapper
) : Function<List<WorkEntity>, IntKeyMap<UnitsGroupByBranchMapper.UnitsGroupByBranch>> {
	override fun apply(works: List<WorkEntity>): IntKeyMap<UnitsGroupByBranch> {
		val convertedGroupWorks = IntKeyMap<UnitsGroupByBranch>()
		for (work in works) {
			// Works that lack units or a company add nothing to the map.
			if (work.workUnits == null || work.company == null) {
				continue
			}
			for (workUnit in work.workUnits!!) {
				// Units without a branch, or with branch id -1, have no group key and are skipped.
				if (workUnit.branchEntity == null || workUnit.workBranchId == -1) {
					continue
				}

				var groupByBranch = convertedGroupWorks[workUnit.workBranchId]

				if (groupByBranch == null) {
					// Group fields such as workId, workName and company come from the first work
					// whose unit reaches this branch, and later works with the same branch id
					// reuse them. The earliest start begins at Int.MAX_VALUE, so the first unit
					// always lowers it.
					convertedGroupWorks.put(
						workUnit.workBranchId,
						UnitsGroupByBranch(
							IntKeyMap(),
							IntKeyMap(),
							work.workId,
							work.workName,
							work.isVerifiedByDW,
							workUnit.workBranchId,
							workUnit.branchEntity!!,
							work.company!!,
							Int.MAX_VALUE,
							work.workLocationType!!,
							work.outsideWorkLocation
						)
					)
					groupByBranch = convertedGroupWorks[workUnit.workBranchId]
				}

				val dateInEpoch =
					getRepresentedDateInEpoch.apply(workUnit.startDateTime)

				// Instant.parse expects ISO-8601 UTC text and throws DateTimeParseException
				// otherwise; epochSecond gives the unit's start in whole seconds.
				val instant = org.threeten.bp.Instant.parse(workUnit.startDateTime)
				val endOfTheDay = instant.epochSecond.toInt()
				// Keeps the minimum: units starting at 500 and then 300 seconds set the value to
				// 500 and then to 300.
				if (endOfTheDay < groupByBranch.earliestStartTimeInThisBranch) {
					groupByBranch.earliestStartTimeInThisBranch = endOfTheDay
				}

				unitsGroupsFormer.mapUnit(
					workUnit,
					dateInEpoch,
					endOfTheDay,
					work.registrable,
					true,
					work.imageRequired,
					groupByBranch.byDateList,
					groupByBranch.byGroupList
				)
			}
		}

		// sort the units data
		for (index in 0 until convertedGroupWorks.size()) {
			convertedGroupWorks.keyAt(index)
			val groupByBranch = convertedGroupWorks.valueAt(index)

			for (byDateIndex in 0 until groupByBranch.byDateList.size()) {
				groupByBranch.byDateList.keyAt(byDateIndex)
				val byDateData = groupByBranch.byDateList.valueAt(byDateIndex)
				// Sorts ascending by startTimeInEpoch; a list with one unit or none is left as it
				// is.
				if (byDateData.units.size > 1) {
					byDateData.units.sortWith(compareBy { it.startTimeInEpoch })
				}
			}

			for (byGroupIndex in 0 until groupByBranch.byGroupList.size()) {
				groupByBranch.byGroupList.keyAt(byGroupIndex)
				val byGroupData = groupByBranch.byGroupList.valueAt(byGroupIndex)
				for (dateGroupIndex in 0 until byGroupData.unitsGroupByDate.size()) {
					byGroupData.unitsGroupByDate.keyAt(dateGroupIndex)
					val dateGroupData =
						byGroupData.unitsGroupByDate.valueAt(dateGroupIndex)
					if (dateGroupData.units.size > 1) {
						dateGroupData.units.sortWith(compareBy { it.startTimeInEpoch })
					}
				}

				// updateGroupState receives the injected state mapper after the group's date
				// buckets are sorted.
				byGroupData.updateGroupState(unitStateMapper)
				// The entry at index 0 becomes the selected date; a group with no dates is left
				// without a selection.
				if (byGroupData.unitsGroupByDate.size() != 0) {
					byGroupData.unitsGroupByDate.valueAt(0).isDateSelected =
						true
				}
			}
		}

		return convertedGroupWorks
	}

	data class UnitsGroupByBranch(
		val byDateList: IntKeyMap<UnitsByDateViewEntity>,
		val byGroupList: IntKeyMap<UnitsGroupViewEntity>,
		val workId: Int,
		val workName: String,
		val isVerifiedByDW: Boolean,
		val workBranchId: Int,
		val branchEntity: BranchEntity,
		val companyEntity: CompanyEntity,
		var earliestStartTimeInThisBranch: Int,
		val workLocationType: WorkLocationType,
		val outsideWorkLocation: OutsideWorkLocation?
	)
}
