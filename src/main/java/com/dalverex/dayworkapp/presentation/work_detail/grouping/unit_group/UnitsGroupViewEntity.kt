/*
 * Holds one grouped block of work units for the detail list: per-date entries keyed in an
 * IntKeyMap, plus the group's ids, name, state and optional accumulated flags. updateGroupState
 * passes the accumulated flags and the first-found user work and times to a WorkUnitStateMapper,
 * then stores its answer in groupState. Without accumulated data the state is left as it was.
 * createEmpty builds an entry with -1 ids, WRONG_STATE, empty strings and no accumulated data.
 */
package com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group

import com.dalverex.dayworkapp.core.IntKeyMap
import com.dalverex.dayworkapp.domain.work.UserWorkEntity
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitStateMapper
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

data class UnitsGroupViewEntity(
    val unitsGroupByDate: IntKeyMap<UnitsByDateViewEntity>,
    val workId: Int,
    val groupId: Int,
    var groupState: WorkUnitView.UnitState,
    var groupName: String,
    var unitAccumulatedData: AccumulatedData?,
    val interviewDateTimeLabel: String
) : WorkDetailListItem {

    // Reads the overtime flags without acting on them
    fun handleUnitClick(unit: WorkUnitEntity) {
        unitAccumulatedData?.let {
            it.isOverTimeFlag()
            unit.overtime
        }
    }

    /**
     * Inside apply, the flags and first-found fields are read from AccumulatedData, while
     * groupState still resolves to this entity because AccumulatedData has no member of that name.
     */
    fun updateGroupState(unitStateMapper: WorkUnitStateMapper) {
        unitAccumulatedData?.apply {
            groupState = unitStateMapper.apply(WorkUnitStateMapper.Input(
                isJobOpenFlag(),
                isOverTimeFlag(),
                firstFoundUserWork,
                firstFoundStartDateTime,
                firstFoundEndDateTime
            ))

        }
    }

    /**
     * Delegates to the first date entry, whose own viewType is its first unit's start time, or
     * Int.MAX_VALUE when that entry has no units.
     */
    override val viewType: Int get() = unitsGroupByDate.valueAt(0).viewType

    override val layoutId: Int get() = 1

    // interviewDateTimeLabel is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnitsGroupViewEntity

        if (unitsGroupByDate != other.unitsGroupByDate) return false
        if (workId != other.workId) return false
        if (groupId != other.groupId) return false
        if (groupState != other.groupState) return false
        if (groupName != other.groupName) return false
        if (unitAccumulatedData != other.unitAccumulatedData) return false

        return true
    }

    /**
     * Combines exactly the fields that equals compares, so equal entities hash alike; a null
     * unitAccumulatedData contributes 0.
     */
    override fun hashCode(): Int {
        var result = unitsGroupByDate.hashCode()
        result = 31 * result + workId
        result = 31 * result + groupId
        result = 31 * result + groupState.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + (unitAccumulatedData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "UnitsGroupByGroupIdViewEntity(unitsGroupByDate=$unitsGroupByDate, workId=$workId, groupId=$groupId, " +
                "groupState=$groupState, groupName=$groupName, unitAccumulatedData=$unitAccumulatedData, " +
                "interviewDateTimeLabel=$interviewDateTimeLabel)"

    /**
     * The overtime and job-open flags stay private and are read only through the two getters. The
     * generated equals and hashCode still include them.
     */
    data class AccumulatedData(
        private var isOverTime: Boolean,
        val firstFoundUserWork: UserWorkEntity?,
        val firstFoundStartDateTime: String,
        val firstFoundEndDateTime: String,
        private val isJobOpen: Boolean
    ) {

        fun isJobOpenFlag(): Boolean {
            return isJobOpen
        }

        fun isOverTimeFlag(): Boolean {
            return isOverTime
        }

        override fun toString(): String =
            "UnitAccumulatedData(isOverTime=$isOverTime, firstFoundUserWork=$firstFoundUserWork, " +
                    "firstFoundStartDateTime=$firstFoundStartDateTime, firstFoundEndDateTime=$firstFoundEndDateTime, " +
                    "isJobOpen=$isJobOpen)"
    }

    companion object {
        /**
         * Because unitAccumulatedData is null here, a later updateGroupState call keeps
         * WRONG_STATE.
         */
        fun createEmpty(): UnitsGroupViewEntity {
            return UnitsGroupViewEntity(
                IntKeyMap(),
                -1, -1, WorkUnitView.UnitState.WRONG_STATE, "", null, ""
            )
        }
    }

}
