/*
 * Holds one attendance record. hasCheckedIn and hasCheckedOut are fixed at construction from
 * whether each date-time is non-null, ignoring the image URLs.
 */
package app.delivery.job

data class DeliveryAttendanceEntity(
    val dateRepresented: String,
    val attendanceId: Int,
    val checkedInDateTime: String?,
    val checkedInImageUrl: String?,
    val checkedOutDateTime: String?,
    val checkedOutImageUrl: String?
){
    val hasCheckedIn: Boolean = checkedInDateTime != null

    val hasCheckedOut: Boolean = checkedOutDateTime != null
}
