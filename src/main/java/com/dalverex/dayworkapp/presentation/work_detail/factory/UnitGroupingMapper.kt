/*
 * Turns a work's units into two int-keyed maps for the work detail list: per-date entries and
 * per-group entries. Only registrable units go to WorkUnitGroupMapper.mapUnit, together with a
 * date identifier, the start time in epoch seconds, the registrability and image flags, and both
 * maps. After that, each group updates its state from WorkUnitStateMapper and marks its first date
 * as selected. Output.displayItems flattens both maps, with date entries first.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory

import javax.inject.Inject
import app.datetime.format.GetRepresentedDateInEpoch
import com.dalverex.dayworkapp.core.IntKeyMap
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitStateMapper
import presentation.workunit.WorkUnitGroupMapper
import io.reactivex.functions.Function
import org.threeten.bp.Instant

class UnitGroupingMapper @Inject constructor(
        private val unitsGroupsFormer: WorkUnitGroupMapper,
        private val getRepresentedDateInEpoch: GetRepresentedDateInEpoch,
        private val unitStateMapper: WorkUnitStateMapper
) : Function<UnitGroupingMapper.Input, UnitGroupingMapper.Output> {

    override fun apply(input: Input): Output {
        val units = input.units
        val isImageRequiredWhenDoingCheckInCheckOut = input.isImageRequiredWhenDoingCheckInCheckOut
        val workRegistrable = input.workRegistrable
        val branchRegistrable = input.branchRegistrable

        // Unit group occurs when they are registrable only
        if (units.isEmpty()) {
            // Empty input gives empty maps. Input with no registrable units also ends with empty
            // maps, because the loops below do nothing.
            return Output(
                    byDateList = IntKeyMap(),
                    byGroupList = IntKeyMap()
            )
        }

        val registrableUnits = units.filter { unit: WorkUnitEntity -> unit.registrable }
        val unitsByDateList = IntKeyMap<UnitsByDateViewEntity>()
        val unitsByGroupList = IntKeyMap<UnitsGroupViewEntity>()

        registrableUnits.forEach { unit: WorkUnitEntity ->
            val identifier = getRepresentedDateInEpoch.apply(unit.startDateTime)
            // Instant.parse needs an ISO-8601 instant such as one ending in Z. Any other format
            // throws DateTimeParseException, which stops the whole mapping.
            val instant = Instant.parse(unit.startDateTime)
            // Start time as whole seconds since the epoch, narrowed to Int.
            val originDate = instant.epochSecond.toInt()
            unitsGroupsFormer.mapUnit(unit, identifier, originDate, workRegistrable, branchRegistrable, isImageRequiredWhenDoingCheckInCheckOut, unitsByDateList, unitsByGroupList)
        }

        // Visits each group by index once mapUnit has filled all of them, so each group sees its
        // full set of units.
        repeat(unitsByGroupList.size()) { groupIndex ->
            unitsByGroupList
                    .keyAt(groupIndex)
                    .also { groupDay ->
                        unitsByGroupList.valueAt(groupIndex).apply {
                            this.updateGroupState(unitStateMapper)
                            if (unitsGroupByDate.size() != 0) {
                                // Selects the entry at index 0, the first in the map's own order,
                                // so each group opens with one date selected.
                                unitsGroupByDate.valueAt(0).isDateSelected = true
                            }
                        }
                    }
        }

        return Output(
                byDateList = unitsByDateList,
                byGroupList = unitsByGroupList
        )
    }

    data class Output(
            val byDateList: IntKeyMap<UnitsByDateViewEntity>,
            val byGroupList: IntKeyMap<UnitsGroupViewEntity>,
    ) {
        /**
         * Builds a new list on every access: all date entries, then all group entries, each in map
         * index order.
         */
        val displayItems: List<WorkDetailListItem>
            get() {
                val ret = mutableListOf<WorkDetailListItem>()

                repeat(byDateList.size()) { index ->
                    ret.add(byDateList.valueAt(index))
                }

                repeat(byGroupList.size()) { groupIndex ->
                    ret.add(byGroupList.valueAt(groupIndex))
                }

                return ret
            }
    }

    /**
     * Unit list plus the work-level and branch-level registrability flags and the image rule, all
     * forwarded to mapUnit.
     */
    data class Input(
            val units: List<WorkUnitEntity>,
            val workRegistrable: Boolean,
            val branchRegistrable: Boolean,
            val isImageRequiredWhenDoingCheckInCheckOut: Boolean
    )
}
