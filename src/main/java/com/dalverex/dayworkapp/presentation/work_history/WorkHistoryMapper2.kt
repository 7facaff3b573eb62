/*
 * Turns a list of work history entities into display items ordered newest date first. Each entity
 * goes to the part-time or full-time builder according to its work period ID. Entities with any
 * other ID, and builders that return null, add nothing. Both builders derive a formatted date
 * string and a date epoch from the start time, build branch details and format the check-in and
 * check-out times. After sorting, one pass over neighbouring items turns off the date label
 * wherever the date repeats, so each date shows a single header.
 */
package com.dalverex.dayworkapp.presentation.work_history

import javax.inject.Inject
import app.datetime.format.DateTimeMapper
import app.datetime.format.GetRepresentedDateInEpoch
import com.dalverex.dayworkapp.core.safe.callIfNotNull3 as callIfNotNull
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.work.WorkHistoryEntity
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.domain.work.WorkTab
import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitViewMapper
import com.dalverex.dayworkapp.presentation.work_history.item.WorkHistoryItem
import io.reactivex.functions.Function
import org.threeten.bp.Instant

/**
 * Implements the RxJava Function interface, so an instance can be passed wherever a Function from
 * entity list to item list is expected.
 */
class WorkHistoryMapper2 @Inject constructor(
    private val dateTimeMapper: DateTimeMapper,
    private val getRepresentedDateInEpoch: GetRepresentedDateInEpoch,
    private val rfC3339ToLocalTimeOTMapper: ZoneTimeFormatter,
    private val entityToViewFullTimeHistoryUnitMapper: WorkHistoryMapper,
    private val workUnitViewMapper: WorkUnitViewMapper
) : Function<List<WorkHistoryEntity>, List<WorkHistoryItem>> {

    override fun apply(entities: List<WorkHistoryEntity>): List<WorkHistoryItem> {
        val eventLogViewEntities = arrayListOf<WorkHistoryItem>()

        for (entity in entities) {
            // Upcoming-tab IDs become part-time items and history-tab IDs become full-time items;
            // any other ID yields null.
            val item = when (entity.workPeriodID) {
                WorkTab.UpcomingTab.value -> toWorkUnitHistoryItem(entity)
                WorkTab.HistoryTab.value -> toFullTimeHistoryItem(entity)
                else -> null
            }
            // Null comes either from an unmatched ID or from a builder, and such entries are left
            // out rather than failing the whole list.
            if (item != null) {
                eventLogViewEntities.add(item)
            }
        }

        // Kotlin's sortedWith is stable, so items that share a date epoch keep their input order;
        // the also block then edits the item objects in the sorted list.
        return eventLogViewEntities
            .sortedWith(DescendingFlagComparator())
            .also { sortedEventLogViewEntities ->
                // The date label is shown only where the date differs from the previous item
                sortedEventLogViewEntities.indices.forEach { index ->
                    if (index != 0) {
                        // Index 0 keeps the true set by the builders. For example, epochs [200,
                        // 200, 100] give labels true, false, true.
                        sortedEventLogViewEntities[index].shouldShowDateLabel =
                            sortedEventLogViewEntities[index - 1].dateRepresentedEpoch != sortedEventLogViewEntities[index].dateRepresentedEpoch
                    }
                }
            }
    }

    private fun toWorkUnitHistoryItem(entity: WorkHistoryEntity): WorkHistoryItem.PartTimeItem? {
        return callIfNotNull(
            entity.branch,
            entity.workUnit,
            entity.startTime
        ) { branch, workUnit, startTime ->

            val dateTime = Instant.parse(startTime)
            // Instant.parse throws on text that is not an ISO-8601 instant, and nothing here
            // catches that, so the exception leaves apply.
            val timeMillis = dateTime.toEpochMilli()

            // This epoch, taken from the raw string, drives both the sort and the label grouping,
            // while the millis above feed only the display text.
            val representedDateInEpoch = getRepresentedDateInEpoch.apply(startTime)

            // The workId here comes from the work unit, not from the entity. The branch gets the
            // outside location only for onsite work, but the item itself receives it unchanged.
            WorkHistoryItem.PartTimeItem(
                dateRepresentedString = dateTimeMapper.formatEpochMillis(
                    timeMillis,
                    DateTimeMapper.FormatType.DateAndTimeType3
                ).localDate,
                dateRepresentedEpoch = representedDateInEpoch,
                branch = BranchDetailView.ViewEntity.create(
                    branch,
                    workId = workUnit.workId,
                    workName = entity.name,
                    isVerifiedByDW = entity.isVerifiedByDW,
                    companyImageUrl = entity.companyPicture,
                    workBranchId = branch.branchId,
                    outsideWorkLocation = if (entity.workLocationType == WorkLocationType.OnsiteType) entity.outsideWorkLocation else null
                ),
                unit = workUnitViewMapper.apply(
                    WorkUnitViewMapper.Input(workUnit, false, false, false)
                ),
                userWorkState = workUnit.userWork?.userWorkState,
                checkedInTime = workUnit.userWork?.checkInDateTime?.let {
                    // A missing check-in or check-out time becomes an empty string rather than
                    // null.
                    rfC3339ToLocalTimeOTMapper.apply(it)
                } ?: "",
                checkedOutTime = workUnit.userWork?.checkOutDateTime?.let {
                    rfC3339ToLocalTimeOTMapper.apply(it)
                } ?: "",
                shouldShowDateLabel = true,
                workLocationType = entity.workLocationType,
                outsideWorkLocation = entity.outsideWorkLocation,
                isVerifiedByDW = entity.isVerifiedByDW
            )
        }
    }

    /**
     * Differs from the part-time builder in three ways: the unit comes from WorkHistoryMapper, the
     * workId comes from the entity, and the check times come from the entity's own fields. It has
     * no user work state or location type.
     */
    private fun toFullTimeHistoryItem(entity: WorkHistoryEntity): WorkHistoryItem.FullTimeItem? {
        return callIfNotNull(
            entity.branch,
            entity.fullTimeWorkUnit,
            entity.startTime
        ) { branch, fullTimeWorkUnit, startTime ->

            val dateTime = Instant.parse(startTime)
            val timeMillis = dateTime.toEpochMilli()

            val representedDateInEpoch = getRepresentedDateInEpoch.apply(startTime)

            WorkHistoryItem.FullTimeItem(
                dateRepresentedString = dateTimeMapper.formatEpochMillis(
                    timeMillis,
                    DateTimeMapper.FormatType.DateAndTimeType3
                ).localDate,
                dateRepresentedEpoch = representedDateInEpoch,
                branch = BranchDetailView.ViewEntity.create(
                    branch,
                    workId = entity.workID,
                    workName = entity.name,
                    isVerifiedByDW = entity.isVerifiedByDW,
                    companyImageUrl = entity.companyPicture,
                    workBranchId = branch.branchId,
                    outsideWorkLocation = if (entity.workLocationType == WorkLocationType.OnsiteType) entity.outsideWorkLocation else null
                ),
                unit = entityToViewFullTimeHistoryUnitMapper.apply(fullTimeWorkUnit),
                checkedInTime = entity.checkedInAt?.let {
                    rfC3339ToLocalTimeOTMapper.apply(it)
                } ?: "",
                checkedOutTime = entity.checkedOutAt?.let {
                    rfC3339ToLocalTimeOTMapper.apply(it)
                } ?: "",
                shouldShowDateLabel = true,
                isVerifiedByDW = entity.isVerifiedByDW
            )
        }
    }

    /**
     * The arguments are swapped to sort in descending order. For compare(100, 200), the result is
     * compareValues(200, 100), which is positive, so 200 sorts first.
     */
    private class DescendingFlagComparator<T : WorkHistoryItem> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int = compareValues(o2.dateRepresentedEpoch,
            o1.dateRepresentedEpoch)
    }
}
