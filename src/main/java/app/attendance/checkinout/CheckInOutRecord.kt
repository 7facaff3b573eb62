/*
 * Holds one processed check-in or check-out result, typed with the domain work state.
 */
package app.attendance.checkinout

import com.dalverex.dayworkapp.domain.work.CheckInOutState

class CheckInOutRecord(
    val userWorkId: Int,
    val state: CheckInOutState,
    val processedTime: String,
    val additionalInfoRequired: Boolean
)
