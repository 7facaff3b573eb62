/*
 * Builds a FullTimeUnitEntity from a full-time registration payload, as an RxJava Function so it
 * can sit in a map step. Callers bundle the unit id, the optional registration, the branch and the
 * photo flag into Input. apply derives the unit state from the registration's status id and the
 * attendance state from its clocking record. The remaining values pass straight through.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import app.network.error.ApiException2
import com.dalverex.dayworkapp.domain.work.BranchEntity
import com.dalverex.dayworkapp.domain.work.CheckInOutState
import com.dalverex.dayworkapp.domain.work.FullTimeUnitEntity
import com.dalverex.dayworkapp.domain.work.FullTimeUnitState
import io.reactivex.functions.Function

class RawToEntityFullTimeUnitMapper @Inject constructor(): Function<RawToEntityFullTimeUnitMapper.Input, FullTimeUnitEntity> {

    data class Input(
        val fullTimeWorkUnitId: Int,
        val fullTimeRegistration: FullTimeRegistration?,
        val branchEntity: BranchEntity,
        val isPhotoRequired: Boolean
    )

    override fun apply(input: Input): FullTimeUnitEntity {
        return FullTimeUnitEntity(
            fullTimeUnitId = input.fullTimeWorkUnitId,
            fullTimeRegistrationId = input.fullTimeRegistration?.fullTimeRegistrationID,
            fullTimeUnitState = when {
                // A missing registration counts as pending. This branch must stay first, because
                // the later branches read fullTimeRegistration without a safe call and rely on the
                // smart cast it provides.
                input.fullTimeRegistration == null ->
                    FullTimeUnitState.PendingState
                input.fullTimeRegistration.fullTimeStatusID == FullTimeUnitState.PendingState.stateId ->
                    FullTimeUnitState.PendingState

                input.fullTimeRegistration.fullTimeStatusID == FullTimeUnitState.WorkingState.stateId ->
                    FullTimeUnitState.WorkingState

                input.fullTimeRegistration.fullTimeStatusID == FullTimeUnitState.CompletedState.stateId ->
                    FullTimeUnitState.CompletedState

                input.fullTimeRegistration.fullTimeStatusID == FullTimeUnitState.CancelledState.stateId ->
                    FullTimeUnitState.CancelledState

                // A status id matching none of the five known stateIds reaches the else branch.
                // That branch throws StateNotRecognizedException instead of returning a default,
                // so apply fails for that input.
                input.fullTimeRegistration.fullTimeStatusID == FullTimeUnitState.UnknownState.stateId ->
                    FullTimeUnitState.UnknownState

                else ->
                    throw ApiException2.StateNotRecognizedException(FullTimeUnitState::class,
                        input.fullTimeRegistration.fullTimeStatusID)
            },
            branchEntity = input.branchEntity,
            fullTimeAttendanceState = when {
                // No registration and no clocking record both read as checked out. Only a
                // checkedInOutType equal to CHECK_IN's code yields CHECK_IN, and every other code
                // also falls back to CHECK_OUT.
                input.fullTimeRegistration?.fullTimeClocking == null ->
                    CheckInOutState.CheckOutState.CHECK_OUT
                input.fullTimeRegistration.fullTimeClocking.checkedInOutType == CheckInOutState.CheckInState.CHECK_IN.code ->
                    CheckInOutState.CheckInState.CHECK_IN
                else ->
                    CheckInOutState.CheckOutState.CHECK_OUT
            },
            fullTimeAttendanceId = input.fullTimeRegistration?.fullTimeClocking?.userClockingID,
            isPhotoRequiredWhenPerformingCheckInCheckOut = input.isPhotoRequired
        )
    }
}
