/*
 * Asks the work repository to check a full-time registration in or out and emits the resulting
 * record as a Single. buildUseCase picks the branch from the sealed state in Input and forwards
 * the state's code and singleton, plus the optional location and photo.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import app.attendance.checkinout.CheckInOutRecord
import app.filter.LocationEntity
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.work.CheckInOutState.CheckInState
import com.dalverex.dayworkapp.domain.work.CheckInOutState.CheckOutState
import io.reactivex.Single

class CheckInOutFullTimeUseCase @Inject constructor(
        private val workRepository: WorkRepository
) : SingleUseCase<CheckInOutFullTimeUseCase.Input, CheckInOutRecord>() {

    /**
     * The when covers both sealed subclasses, so it needs no else branch. A null location sends
     * null lat and lng. Check-in always sends a null attendanceReferId, and only check-out
     * forwards fullTimeAttendanceReferId.
     */
    override fun buildUseCase(param: Input): Single<out CheckInOutRecord> = when (param.targetCheckInCheckOutState) {
        is CheckInState -> workRepository.checkInOutFullTime(
                fullTimeRegistrationId = param.fullTimeRegistrationId,
                checkInCheckOutTypeId = CheckInState.CHECK_IN.code,
                isCheckIn = CheckInState.CHECK_IN,
                lat = param.location?.latitude,
                lng = param.location?.longitude,
                photoUri = param.attachedPhotoUri,
                attendanceReferId = null
        )
        is CheckOutState -> workRepository.checkInOutFullTime(
                fullTimeRegistrationId = param.fullTimeRegistrationId,
                checkInCheckOutTypeId = CheckOutState.CHECK_OUT.code,
                isCheckIn = CheckOutState.CHECK_OUT,
                lat = param.location?.latitude,
                lng = param.location?.longitude,
                photoUri = param.attachedPhotoUri,
                attendanceReferId = param.fullTimeAttendanceReferId
        )
    }

    data class Input(
            val fullTimeRegistrationId: Int,
            val targetCheckInCheckOutState: CheckInOutState,
            val location: LocationEntity?,
            val attachedPhotoUri: String?,
            val fullTimeAttendanceReferId: Int?,
    )
}
