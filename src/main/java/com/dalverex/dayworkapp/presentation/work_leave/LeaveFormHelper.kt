/*
 * Holds stateless helpers for the leave form: reading "HH:mm" text into hour and minute pairs,
 * pulling the start time out of a work unit's label, and checking a leave request before it is
 * sent. validateLeaveRequest first decides whether the leave period fits the work period, then
 * combines that with the other field checks. On failure it shows one error through the activity
 * and may mark the reason field as failed.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.safe.callIfNotNull4
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveType
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import java.util.Calendar

object LeaveFormHelper {

    /**
     * Only five-character text split by a colon into exactly two parts is parsed, e.g. "07:45"
     * gives 7 to 45. Any other length or shape falls back to the device calendar's current hour
     * and minute, and non-digit parts such as "ab:cd" make toInt throw.
     */
    fun parseTime(localTime: String): Pair<Int, Int> =
        if (localTime.length == 5) {
            localTime.split(":").takeIf { it.size == 2 }?.let {
                it[0].toInt() to it[1].toInt()
            }
        } else {
            null
        } ?: Calendar.getInstance().let { c -> c.get(Calendar.HOUR_OF_DAY) to c.get(Calendar.MINUTE) }

    /**
     * A label such as "08:00 - 17:00" gives "08:00" to "", so the second value is always empty. A
     * label without exactly one dash, or whose start lacks a single colon, gives two empty
     * strings.
     */
    fun parseUnitTimes(unit: WorkUnitView.ViewEntity): Pair<String, String> =
        unit.timeLabel.split("-").takeIf { times -> times.size == 2 }?.let { times ->
            times[0].trim().takeIf { it.split(":").size == 2 }?.to("")
        } ?: "" to ""


    /**
     * Returns true only when a type, a reason, an image URL, two different non-blank displayed
     * times and a period that fits the work unit are all present. Otherwise it shows the first
     * error that applies and returns false.
     */
    fun validateLeaveRequest(
        activity: BaseActivity,
        stvLeaveReason: StateTextView,
        leaveType: WorkLeaveType?,
        workUnitStartLocalTime: Pair<Int, Int>?,
        userLeaveStartLocalTimeForDisplay: String,
        userLeaveStartLocalTimeForRequest: Pair<Int, Int>?,
        workUnitEndLocalTime: Pair<Int, Int>?,
        userLeaveEndLocalTimeForDisplay: String,
        userLeaveEndLocalTimeForRequest: Pair<Int, Int>?,
        reason: String?,
        observingImageUrl: String?
    ): Boolean {
        // If any of the four pairs is null, the whole check is false; inside, every time is
        // compared as minutes after midnight.
        val startInWorkTime = callIfNotNull4(
            workUnitStartLocalTime,
            userLeaveStartLocalTimeForRequest,
            workUnitEndLocalTime,
            userLeaveEndLocalTimeForRequest
        ) { workStartLocalTime, leaveStartLocalTime, workEndLocalTime, leaveEndLocalTime ->

            val workStartTimeInMinute = workStartLocalTime.first * 60 + workStartLocalTime.second
            val workEndTimeInMinute = workEndLocalTime.first * 60 + workEndLocalTime.second

            val leaveStartTimeInMinute = leaveStartLocalTime.first * 60 + leaveStartLocalTime.second
            val leaveEndTimeInMinute = leaveEndLocalTime.first * 60 + leaveEndLocalTime.second

            // For a daytime shift, the leave must start at or after the work start, end after it
            // starts, and end no later than the work end. For example, work 09:00-18:00 accepts
            // 12:00-13:00 but not 08:30-10:00.
            if (workStartTimeInMinute < workEndTimeInMinute) {
                when {
                    workStartTimeInMinute > leaveStartTimeInMinute -> false
                    leaveEndTimeInMinute <= leaveStartTimeInMinute -> false
                    leaveStartTimeInMinute + 1 > leaveEndTimeInMinute -> false
                    workEndTimeInMinute < leaveEndTimeInMinute -> false
                    (leaveEndTimeInMinute - leaveStartTimeInMinute) > (workEndTimeInMinute - workStartTimeInMinute) -> false
                    else -> true
                }
            } else if (workStartTimeInMinute > workEndTimeInMinute) {
                // Work period runs past midnight
                when {
                    // For an overnight shift such as 22:00-06:00, this case rejects only a leave
                    // that starts outside the evening part (the work start up to 23:58) and ends
                    // at or before its start. For example, 23:00-02:00 passes here and measures 59
                    // + 120 = 179 minutes against 119 + 360 = 479, so it is accepted.
                    !(workStartTimeInMinute <= leaveStartTimeInMinute && (24 * 60 - 1) > leaveStartTimeInMinute)
                        &&
                            !(leaveStartTimeInMinute >= 0 && leaveEndTimeInMinute > leaveStartTimeInMinute) -> false
                    // A leave within the evening or the morning part counts its own length; for one
                    // crossing midnight, the length check counts from 23:59, not 24:00, on both
                    // sides, so the one-minute offset cancels out.
                    leaveEndTimeInMinute > workEndTimeInMinute && leaveEndTimeInMinute <= leaveStartTimeInMinute -> false
                    (if (leaveEndTimeInMinute > leaveStartTimeInMinute && (leaveStartTimeInMinute >= workStartTimeInMinute || leaveEndTimeInMinute <= workEndTimeInMinute)) leaveEndTimeInMinute - leaveStartTimeInMinute
                    else (24 * 60 - 1 - leaveStartTimeInMinute) + leaveEndTimeInMinute) > ((24 * 60 - 1 - workStartTimeInMinute) + workEndTimeInMinute) -> false
                    else -> true
                }
            } else if (leaveStartTimeInMinute != leaveEndTimeInMinute) {
                // When work start equals work end, only a leave whose start equals its end is
                // accepted.
                false
            } else {
                true
            }
        } ?: false

        // A reason that is present but blank still passes here; only the error branch below checks
        // for blankness.
        val readyToRequestLeaveType = leaveType != null
                && userLeaveStartLocalTimeForDisplay.isNotBlank()
                && userLeaveEndLocalTimeForDisplay.isNotBlank()
                && userLeaveStartLocalTimeForDisplay != userLeaveEndLocalTimeForDisplay
                && observingImageUrl != null
                && reason != null
                &&
                startInWorkTime

        if (!readyToRequestLeaveType) {
            if (leaveType == null) {
                activity.showError(
                    activity.getString(R.string.label_work_leave_please_choose_your_leave_type)
                )
            } else if (
                userLeaveStartLocalTimeForDisplay.isNotBlank()
                && userLeaveEndLocalTimeForDisplay.isNotBlank()
            ) {
                when {
                    startInWorkTime.not() -> activity.showError(
                        activity.getString(R.string.label_leave_request_date_start_more_than_end)
                    )
                    userLeaveStartLocalTimeForDisplay == userLeaveEndLocalTimeForDisplay -> activity.showError(
                        activity.getString(R.string.label_ot_error_start_and_end_must_not_equal)
                    )
                    reason.isNullOrBlank() -> {
                        // If the reason field does not hold a RequestLeaveReasonViewEntity, the
                        // method returns false at once, without marking the field or showing an
                        // error.
                        stvLeaveReason.item.let { itemValue ->
                            val nLeaveReasonViewEntity = itemValue as? RequestLeaveReasonViewEntity
                                ?: return false

                            val errorMessage =
                                activity.getString(R.string.label_leave_request_reason_not_found)
                            stvLeaveReason.item =
                                nLeaveReasonViewEntity.copy(
                                    error = errorMessage,
                                    state = StateTextView.ValidationState.FailedState
                                )

                            activity.showError(
                                message = activity.getString(R.string.label_leave_request_reason_not_found)
                            )
                        }
                    }
                    observingImageUrl == null -> activity.showError(
                        activity.getString(R.string.label_leave_request_photo_not_found)
                    )
                    else -> activity.showError(
                        activity.getString(R.string.label_something_went_wrong)
                    )
                }
            } else {
                // Reached when a type is set but either displayed time is blank.
                activity.showError(
                    activity.getString(R.string.label_leave_please_choose_your_leave_period_time)
                )
            }
        }
        return readyToRequestLeaveType
    }

}
