package app.attendance.checkinout

/**
 * The result of a part-time check-in or check-out, under the name the work repository and the
 * attendance presenter use.
 */
typealias CheckInOutStateResult = ResultCheckedInOutStateEntity
