/*
 * Builds the grouped view data for a list of work units in place. The caller owns two IntKeyMaps
 * and calls mapUnit once per unit. Units with no work group go into the flat date map. Grouped
 * units go into a per-group entry, which holds its own date map. Each date bucket is created by
 * the first unit for that day, and every unit is then mapped to a view entity and appended, so
 * list order follows call order.
 */
package presentation.workunit

import javax.inject.Inject
import com.dalverex.dayworkapp.core.IntKeyMap
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitStateMapper
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitViewMapper
import app.datetime.format.DateTimeMapper

/** Maps work units into grouped structure
 ** @param workUnitViewMapper - Maps units into view entities
 ** @param dateTimeMapper - Format dates
 ** @param unitStateMapper - Maps the group's state into the unit state view
 **/
class WorkUnitGroupMapper @Inject constructor(
    private val workUnitViewMapper: WorkUnitViewMapper,
    private val dateTimeMapper: DateTimeMapper,
    private val unitStateMapper: WorkUnitStateMapper,
) {
    /** Adds the unit to its group, creating the group entity when it is missing
     ** @param unitToGroup - Unit to map
     ** @param date - Date to set up the unit
     ** @param isWorkRegistrable - Work is registrable
     ** @param isBranchRegistrable - Branch is registrable
     **/
    fun mapUnit(
        unitToGroup: WorkUnitEntity,
        date: Int,
        dateTime: Int,
        isWorkRegistrable: Boolean,
        isBranchRegistrable: Boolean,
        isImageRequired: Boolean,
        unitsGroupByDate: IntKeyMap<UnitsByDateViewEntity>,
        unitsGroupByGroupId: IntKeyMap<UnitsGroupViewEntity>,
    ) {
        val workGroup = unitToGroup.workGroupEntity

        if (workGroup == null) {
            addUnitToDate(
                unitToGroup, date, dateTime, unitsGroupByDate,
                isWorkRegistrable, isBranchRegistrable, isImageRequired
            )
            return
        }

        // The job is open only when the unit, the work and the branch are all registrable; for
        // example, true, true and false gives false.
        val isJobOpen = unitToGroup.registrable && isWorkRegistrable && isBranchRegistrable
        val overTime = unitToGroup.overtime
        val startDateTime = unitToGroup.startDateTime
        val endDateTime = unitToGroup.endDateTime
        val userWork = unitToGroup.userWork
        val interviewDateTimeLabel = userWork?.interviewDatetimeLabel ?: "-"

        // Group state and accumulated data come from the first unit seen for the group, and later
        // units do not change them here.
        if (unitsGroupByGroupId[workGroup.workGroupId] == null) {
            unitsGroupByGroupId.put(
                workGroup.workGroupId,
                UnitsGroupViewEntity(
                    workId = unitToGroup.workId,
                    groupId = workGroup.workGroupId,
                    groupState = unitStateMapper.apply(
                        WorkUnitStateMapper.Input(isJobOpen, overTime, userWork, startDateTime, endDateTime)
                    ),
                    groupName = workGroup.workGroupName,
                    unitAccumulatedData = UnitsGroupViewEntity.AccumulatedData(
                        overTime, userWork, startDateTime, endDateTime, isJobOpen
                    ),
                    interviewDateTimeLabel = interviewDateTimeLabel,
                    unitsGroupByDate = IntKeyMap(),
                )
            )

            // This is called only when the group entry is created, so only with the group's first
            // unit.
            unitsGroupByGroupId[workGroup.workGroupId].handleUnitClick(unitToGroup)
        }

        // Every grouped unit, the first one included, is added to the group's own date map rather
        // than to the flat map passed in.
        addUnitToDate(
            unitToGroup, date, dateTime,
            unitsGroupByGroupId[workGroup.workGroupId].unitsGroupByDate,
            isWorkRegistrable, isBranchRegistrable, isImageRequired
        )
    }

    private fun addUnitToDate(
        unit: WorkUnitEntity,
        date: Int,
        dateTime: Int,
        unitsGroupByDate: IntKeyMap<UnitsByDateViewEntity>,
        isWorkRegistrable: Boolean,
        isBranchRegistrable: Boolean,
        isImageRequired: Boolean,
    ) {
        var unitsByDate = unitsGroupByDate[date]

        // The new bucket takes its workId and dateTime from the first unit for that day.
        if (unitsByDate == null) {
            // date counts days since the epoch and the Long constant is milliseconds per day, so
            // 19000 becomes 1,641,600,000,000 ms. Multiplying by a Long keeps the result from
            // overflowing an Int.
            val dateTimeOutput = dateTimeMapper.formatEpochMillis(
                date * 86_400_000L, DateTimeMapper.FormatType.DateAndTimeType3,
            )

            unitsGroupByDate.put(
                date,
                UnitsByDateViewEntity(
                    units = arrayListOf(),
                    workId = unit.workId,
                    date = date,
                    dateTime = dateTime,
                    readableLocalDate = dateTimeOutput.localDate,
                    shortReadableLocalDate = dateTimeOutput.dayNumberString to dateTimeOutput.monthShort,
                )
            )

            // The bucket is read back after put so that the append below goes to the stored
            // bucket.
            unitsByDate = unitsGroupByDate[date]
        }

        val viewEntity =  workUnitViewMapper.apply(
            WorkUnitViewMapper.Input(unit, isWorkRegistrable, isBranchRegistrable, isImageRequired)
        )
        // There is no duplicate check: mapping the same unit twice appends two entries.
        unitsByDate.units.add(viewEntity)
    }
}
