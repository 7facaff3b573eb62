/*
 * Checks an overtime request form and splits clock text into numbers. validateOtRequest computes
 * one combined check first. Only if that fails does it test the causes in a fixed order: missing
 * period, equal start and end, missing reason, then missing photo. It shows the first cause that
 * applies through the activity.
 */
package com.dalverex.dayworkapp.presentation.ot

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import java.util.Calendar

object OtInputValidator {

  fun validateOtRequest(
    activity: BaseActivity,
    stvOTReason: StateTextView,
    startTime: String,
    endTime: String,
    reason: String?,
    otRequestPhoto: String?
  ): Boolean {
    val valid =
      startTime.isNotBlank() && endTime.isNotBlank() &&
          startTime != endTime &&
          otRequestPhoto != null && !reason.isNullOrBlank()

    if (!valid) {

      if (startTime.isBlank() || endTime.isBlank()) {
        activity.showError(activity.getString(R.string.label_ot_please_choose_your_ot_period_time))
        return false
      }

      if (startTime == endTime) {
        activity.showError(activity.getString(R.string.label_ot_error_start_and_end_must_not_equal))
        return false
      }

      // Blank text counts as missing here, as it does in the fast check above.
      if (reason == null || reason.isBlank()) {
        // The reason error is shown inline only when the widget holds a RequestOTReasonViewEntity.
        // Its item is then replaced by a copy carrying the message and FailedState. Any other item
        // type returns false with no message at all.
        val oldItem = stvOTReason.item
        if (oldItem is RequestOTReasonViewEntity) {
          val errorMessage = activity.getString(R.string.label_ot_request_reason_not_found)
          val newItem = oldItem.copy(
            error = errorMessage, state = StateTextView.ValidationState.FailedState
          )
          stvOTReason.item = newItem
          activity.showError(errorMessage)
          return false
        } else {
          return false
        }
      }

      if (otRequestPhoto == null) {
        activity.showError(activity.getString(R.string.label_ot_request_photo_not_found))
        return false
      }

      activity.showError(activity.getString(R.string.label_something_went_wrong))
      return false
    }

    return valid
  }

  fun parseTime(localTime: String): Pair<Int, Int> {
    // Only five-character text split into two parts is parsed, e.g. "08:30" gives (8, 30). Other
    // input, such as "8:30", yields the device's current hour and minute. A non-numeric part such
    // as "ab:cd" throws from toInt.
    return if (localTime.length == 5) {
      val time = localTime.split(":")
      if (time.size == 2) {
        Pair(time[0].toInt(), time[1].toInt())
      } else {
        val calendar = Calendar.getInstance()
        Pair(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
      }
    } else {
      val calendar = Calendar.getInstance()
      Pair(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }
  }

  fun parseUnitPeriod(unit: WorkUnitView.ViewEntity): Pair<String, String> {
    val startTime: String
    val endTime = ""
    // A label "08:00 - 17:00" splits into two parts, and the trimmed right side "17:00" is
    // returned first with "" second. A label without exactly one dash, or a right side without
    // exactly one colon, returns ("", "").
    val workTime =
      unit.timeLabel.split("-")
    if (workTime.size == 2) {
      val rightTime = workTime[1].trim().split(":")
      if (rightTime.size == 2) {
        startTime = workTime[1].trim()
      } else {
        return Pair("", "")
      }
    } else {
      return Pair("", "")
    }
    return Pair(startTime, endTime)
  }
}
