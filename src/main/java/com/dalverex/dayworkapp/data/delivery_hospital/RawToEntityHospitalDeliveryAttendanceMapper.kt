/*
 * Converts a UserHospitalJobClocking record into a DeliveryHospitalAttendanceEntity for use as an
 * RxJava Function. It copies the clocking id and time, and resolves the check-in/out type code to
 * one of the two checked states.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import javax.inject.Inject
import app.network.error.ApiException2.UnexpectedException
import app.delivery.hospital.DeliveryHospitalAttendanceEntity
import app.delivery.hospital.DeliveryHospitalAttendanceEntity.AttendanceCheckedState.CheckedInState
import app.delivery.hospital.DeliveryHospitalAttendanceEntity.AttendanceCheckedState.CheckedOutState
import io.reactivex.functions.Function

class RawToEntityHospitalDeliveryAttendanceMapper @Inject constructor() :
    Function<UserHospitalJobClocking, DeliveryHospitalAttendanceEntity> {

    override fun apply(raw: UserHospitalJobClocking): DeliveryHospitalAttendanceEntity {
        return DeliveryHospitalAttendanceEntity(
            attendanceId = raw.userClockingID,
            currentCheckedInOutType = when (raw.checkedInOutType) {
                // Only the two state ids are accepted. Any other code throws UnexpectedException,
                // so the whole mapping fails instead of producing a guessed state.
                CheckedInState.id -> CheckedInState
                CheckedOutState.id -> CheckedOutState
                else -> throw UnexpectedException("Transporter attendance type not support: ${raw.checkedInOutType}")
            },
            latestCheckedInOutTime = raw.checkedInOutAt
        )
    }
}
