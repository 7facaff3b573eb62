/*
 * Turns units grouped by work branch into one list item per day that still has to-do work. apply
 * walks every branch and reads its units from both the plain by-date list and the per-job group
 * list. It drops units that are inactive or start before today and hands each remaining batch to
 * addUnitToDate. That method finds or creates the day's entity and the branch bucket inside it,
 * filling the shared workDetailListItems map. Each day's branch list is sorted only after all
 * branches are merged.
 */
package com.dalverex.dayworkapp.presentation.home.branchunits

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.IntKeyMap
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.work.OutsideWorkLocation
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.presentation.home.summary.UnitsGroupByBranchMapper
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkStartDateComparator
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import app.datetime.format.DateTimeMapper
import app.datetime.format.TodayEpochDay
import io.reactivex.functions.Function

class TodoWorksMapper @Inject constructor(
    private val dateTimeMapper: DateTimeMapper,
    private val getTodayRepresentedDateInEpoch: TodayEpochDay,
    private val context: Context,
    private val comparator: WorkStartDateComparator
) : Function<IntKeyMap<UnitsGroupByBranchMapper.UnitsGroupByBranch>, List<WorkDetailListItem>> {

    /**
     * Merges one batch of units into map under date. The day entry and the branch bucket are
     * created on first use, so a branch seen again on the same day, from either list, adds to its
     * existing bucket instead of making a new one.
     */
    private fun addUnitToDate(
        map: IntKeyMap<TodoWorksViewEntity>,
        date: Int,
        today: Int,
        workBranchId: Int,
        branch: UnitsGroupByBranchMapper.UnitsGroupByBranch,
        unitsByDate: UnitsByDateViewEntity,
        outsideWorkLocation: OutsideWorkLocation?
    ) {
        var todoWorksViewEntity = map.get(date)
        val isTodayUnits = date == today

        if (todoWorksViewEntity == null) {
            // Today's entry gets the today label in front of its formatted date; every other day
            // shows the formatted date alone.
            val readableDateLabel = if (isTodayUnits) {
                // date and today are epoch days. Multiplying by the Long 86_400_000 (ms per day)
                // gives epoch millis without Int overflow, e.g. day 19000 becomes
                // 1_641_600_000_000.
                val readableDate = dateTimeMapper.formatEpochMillis(today * 86_400_000L, DateTimeMapper.FormatType.DateAndTimeType3)
                "${context.getString(R.string.label_today_work)}, ${readableDate.localDate}"
            } else {
                dateTimeMapper.formatEpochMillis(date * 86_400_000L, DateTimeMapper.FormatType.DateAndTimeType3).localDate
            }

            val entity = TodoWorksViewEntity(
                date = date,
                readableLocalDate = readableDateLabel,
                branchWorkUnitsOnDateList = mutableListOf()
            )
            todoWorksViewEntity = entity
            map.put(date, entity)
        }

        // Buckets are matched by workBranchId only. Units of one branch from the by-date list and
        // from any job group therefore land in one bucket, appended in the order apply visits
        // them.
        var branchWorkUnitsOnDate = todoWorksViewEntity.branchWorkUnitsOnDateList.firstOrNull {
            it.workBranchId == workBranchId
        }

        if (branchWorkUnitsOnDate == null) {
            val branchData = BranchDetailView.ViewEntity(
                branch.branchEntity.branchId,
                workBranchId,
                branch.workId,
                branch.workName,
                branch.isVerifiedByDW,
                branch.branchEntity.branchLocation,
                branch.companyEntity.companyPicture,
                outsideWorkLocation
            )

            val data = BranchWorkUnitsOnDate(
                date = date,
                workBranchId = workBranchId,
                minStartWorkingTime = Int.MAX_VALUE,
                branchData = branchData,
                workUnits = mutableListOf()
            )
            branchWorkUnitsOnDate = data
            todoWorksViewEntity.branchWorkUnitsOnDateList.add(data)
        }

        branchWorkUnitsOnDate.workUnits.addAll(unitsByDate.units)
    }

    // Keeps only active units starting today or later; null when none remain
    private fun filterActiveUnits(unitsByDate: UnitsByDateViewEntity, today: Int): UnitsByDateViewEntity? {
        val originUnits = unitsByDate.units
        val units = originUnits.filter {
            val isActiveState =
                it.unitState == WorkUnitView.UnitState.WAIT_FOR_WORKING ||
                        it.unitState == WorkUnitView.UnitState.CHECK_IN ||
                        it.unitState == WorkUnitView.UnitState.CHECK_OUT ||
                        it.unitState == WorkUnitView.UnitState.LATE_FOR_CHECKING_IN ||
                        it.unitState == WorkUnitView.UnitState.CHECK_IN_AND_OUT_COMPLETED

            isActiveState && it.startTimeInEpoch >= today
        }

        // When nothing was removed, the original entity is returned without a copy; list ==
        // compares element by element, so an unchanged filter result matches. Otherwise a copy
        // carries the kept units in a new mutable list and leaves the input untouched.
        return when {
            units.isEmpty() -> null
            units == originUnits -> unitsByDate
            else -> unitsByDate.copy(units = units.toMutableList())
        }
    }

    override fun apply(workBranches: IntKeyMap<UnitsGroupByBranchMapper.UnitsGroupByBranch>): List<WorkDetailListItem> {
        val workDetailListItems = IntKeyMap<TodoWorksViewEntity>()
        // Read once, so every unit and label in this pass is judged against the same day.
        val today = getTodayRepresentedDateInEpoch.apply(Placeholder())

        for (index in 0 until workBranches.size()) {
            val workBranchId = workBranches.keyAt(index)
            val branch = workBranches.valueAt(index)

            var workLocation = branch.outsideWorkLocation

            // The branch location is passed on only for onsite work; for any other location type
            // the branch data gets null.
            if (branch.workLocationType != WorkLocationType.OnsiteType) {
                workLocation = null
            }

            val regularUnitsGroupByDate = branch.byDateList
            for (regularUnitsIndex in 0 until regularUnitsGroupByDate.size()) {
                val date = regularUnitsGroupByDate.keyAt(regularUnitsIndex)
                val unitsByDate = regularUnitsGroupByDate.valueAt(regularUnitsIndex)
                // continue skips dates where no unit survives the filter, so no empty day entry or
                // branch bucket is created.
                val filteredUnitsByDate = filterActiveUnits(unitsByDate, today) ?: continue

                addUnitToDate(
                    map = workDetailListItems,
                    date = date,
                    today = today,
                    workBranchId = workBranchId,
                    branch = branch,
                    unitsByDate = filteredUnitsByDate,
                    outsideWorkLocation = workLocation
                )
            }

            val groupUnitsByDate = branch.byGroupList
            for (groupUnitsIndex in 0 until groupUnitsByDate.size()) {
                val jobId = groupUnitsByDate.keyAt(groupUnitsIndex)
                val groupUnitsByJob = groupUnitsByDate.valueAt(groupUnitsIndex)
                // Group units are nested by job and then by date; each job's dates merge into the
                // same per-day entries as the regular units.
                val unitsGroupByDate = groupUnitsByJob.unitsGroupByDate

                for (unitsIndex in 0 until unitsGroupByDate.size()) {
                    val date = unitsGroupByDate.keyAt(unitsIndex)
                    val unitsByJob = unitsGroupByDate.valueAt(unitsIndex)
                    val filteredUnitsByJob = filterActiveUnits(unitsByJob, today) ?: continue

                    addUnitToDate(
                        map = workDetailListItems,
                        date = date,
                        today = today,
                        workBranchId = workBranchId,
                        branch = branch,
                        unitsByDate = filteredUnitsByJob,
                        outsideWorkLocation = workLocation
                    )
                }
            }
        }

        for (dateEntryIndex in 0 until workDetailListItems.size()) {
            val date = workDetailListItems.keyAt(dateEntryIndex)
            val todoWorksViewEntity = workDetailListItems.valueAt(dateEntryIndex)
            // Sorting waits until every branch has been merged, because buckets are appended in
            // the order apply walks the branch map.
            todoWorksViewEntity.branchWorkUnitsOnDateList.sortWith(comparator)
        }

        return workDetailListItems.toList()
    }
}
