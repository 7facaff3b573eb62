/*
 * Maps a shift's start and end times, the current time and the check-in and check-out flags to one
 * DeliveryAttendanceState, trying conditions in a fixed order so the first match wins. The
 * one-hour offset is counted in seconds, so all three times must be in seconds too.
 */
package com.dalverex.dayworkapp.presentation.delivery.attendance

import java.util.concurrent.TimeUnit

object AttendanceStateResolver {

    fun resolveState(
        startTime: Long,
        endTime: Long,
        nowTime: Long,
        isCheckedIn: Boolean,
        isCheckedOut: Boolean,
        isCheckOutAble: Boolean,
        hasUnfinishedOrders: Boolean
    ): DeliveryAttendanceState {
        // Check-in opens one hour before the start time and closes at the end time
        val canCheckIn = nowTime > startTime - TimeUnit.HOURS.toSeconds(1) &&
                nowTime < endTime
        val isStartTimeAfterNow = nowTime < startTime

        return if (!isCheckedIn && !isCheckedOut && canCheckIn) {
            DeliveryAttendanceState.CheckInAble
        } else if (isCheckedIn && !isCheckedOut) {
            when {
                !isCheckOutAble -> DeliveryAttendanceState.UnableToCheckOut
                hasUnfinishedOrders -> DeliveryAttendanceState.UnableToCheckOut
                else -> DeliveryAttendanceState.CheckOutAble
            }
        } else if (isCheckedIn && isCheckedOut) {
            DeliveryAttendanceState.Done
        } else if (isStartTimeAfterNow) {
            // Reached only when not checked in, or checked out without a check-in; for example
            // start 36000 and now 30000 fail the check-in window (opens after 32400) and give
            // StartingSoon.
            DeliveryAttendanceState.StartingSoon
        } else {
            DeliveryAttendanceState.OutOfTime
        }
    }
}
