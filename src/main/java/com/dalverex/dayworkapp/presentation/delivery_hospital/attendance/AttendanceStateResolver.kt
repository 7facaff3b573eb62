/*
 * Picks which attendance action is allowed from the check-in state, the transporter state and
 * whether any case is ongoing.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.attendance

import app.delivery.hospital.DeliveryHospitalAttendanceEntity.AttendanceCheckedState

object AttendanceStateResolver {
    fun resolve(
        isTransporterStateOne: Boolean,
        hasOngoingCase: Boolean,
        currentCheckedInOutType: AttendanceCheckedState
    ): AttendanceState2 {
        // As an expression, this when must cover every checked state, so a new state needs its own
        // branch here. Example: checked in, transporter in state one and no ongoing case gives
        // CheckOutAble, while any ongoing case gives UnableToCheckOut.
        return when (currentCheckedInOutType) {
            AttendanceCheckedState.CheckedOutState -> AttendanceState2.CheckInAble
            AttendanceCheckedState.CheckedInState -> {
                if (!isTransporterStateOne) {
                    AttendanceState2.UnableToCheckOut
                } else {
                    if (hasOngoingCase) {
                        AttendanceState2.UnableToCheckOut
                    } else AttendanceState2.CheckOutAble
                }
            }
        }
    }
}
