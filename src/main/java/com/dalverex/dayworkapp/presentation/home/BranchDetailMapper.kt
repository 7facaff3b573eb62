/*
 * Turns a WorkEntity into the view entity for the full-time job card. It builds the branch header,
 * picks the card's job state from the unit state and the attendance state, and fills missing text
 * with "-". It is an RxJava Function, so it can be used directly in a map step.
 */
package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.work.CheckInOutState
import com.dalverex.dayworkapp.domain.work.FullTimeUnitState
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView
import io.reactivex.functions.Function

class BranchDetailMapper @Inject constructor() : Function<WorkEntity, FullTimeView.ViewEntity> {
    override fun apply(entity: WorkEntity): FullTimeView.ViewEntity {
        // Precondition: the entity must carry a full-time unit. If it does not, the !! assertion
        // throws NullPointerException.
        val fullTimeUnitEntity = entity.fullTimeUnitEntity!!
        val branchEntity = fullTimeUnitEntity.branchEntity

        // The outside work location is passed on only for onsite work. For any other location type
        // it is null.
        val branchViewEntity = BranchDetailView.ViewEntity.create(
            branchEntity,
            entity.workId,
            entity.workName,
            entity.isVerifiedByDW,
            entity.company?.companyPicture,
            outsideWorkLocation = if (entity.workLocationType == WorkLocationType.OnsiteType) entity.outsideWorkLocation
            else null
        )

        // Pending maps to ApplyState, Working to WaitingApproveState, Cancelled to CompletedState
        // and Unknown to RejectedState.
        val fullTimeState: FullTimeView.JobState = when (fullTimeUnitEntity.fullTimeUnitState) {
            FullTimeUnitState.PendingState -> FullTimeView.JobState.ApplyState
            FullTimeUnitState.WorkingState -> FullTimeView.JobState.WaitingApproveState
            FullTimeUnitState.CompletedState -> {
                // For clockable work the attendance state is flipped. Checked in gives
                // CheckOutState and checked out gives CheckInState. Without clocking the result is
                // NoCheckState.
                if (entity.clockingable) {
                    when (fullTimeUnitEntity.fullTimeAttendanceState) {
                        is CheckInOutState.CheckInState -> FullTimeView.JobState.CheckOutState
                        is CheckInOutState.CheckOutState -> FullTimeView.JobState.CheckInState
                    }
                } else {
                    FullTimeView.JobState.NoCheckState
                }
            }
            FullTimeUnitState.CancelledState -> FullTimeView.JobState.CompletedState
            FullTimeUnitState.UnknownState -> FullTimeView.JobState.RejectedState
        }

        val empty = ""
        val isReadyEdit = false

        // Null workingTimes, workingDates or payment are shown as "-". The last text field is
        // always empty and editing is always off.
        return FullTimeView.ViewEntity(
            fullTimeUnitEntity.fullTimeUnitId,
            entity.workingTimes ?: "-",
            entity.workingDates ?: "-",
            entity.payment ?: "-",
            branchViewEntity,
            fullTimeState,
            fullTimeUnitEntity,
            empty,
            isReadyEdit,
            clockingable = entity.clockingable
        )
    }
}
