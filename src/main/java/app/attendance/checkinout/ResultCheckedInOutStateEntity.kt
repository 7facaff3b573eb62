/*
 * Holds a processed check-in or check-out, typed with the local sealed state.
 */
package app.attendance.checkinout

data class ResultCheckedInOutStateEntity(
    val userWorkId: Int,
    val state: CheckInCheckOutState,
    val processedTime: String,
    val isAdditionalInfoRequired: Boolean
)
