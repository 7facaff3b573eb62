package app.delivery.hospital

data class DeliveryHospitalAttendanceEntity(
    val attendanceId: Int,
    val currentCheckedInOutType: AttendanceCheckedState,
    val latestCheckedInOutTime: String?
) {
    /**
     * defaultAttendance() does not look anything up: it builds a placeholder attendance with id -1, checked
     * out and with no time.
     */
    companion object DeliveryHospitalAttendanceEntityFactory {
        fun defaultAttendance(): DeliveryHospitalAttendanceEntity {
            return DeliveryHospitalAttendanceEntity(
                -1,
                AttendanceCheckedState.CheckedOutState,
                null
            )
        }
    }

    /**
     * The ids are 1 for checked in and 2 for checked out.
     */
    sealed class AttendanceCheckedState(val id: Int) {
        object CheckedInState : AttendanceCheckedState(1)
        object CheckedOutState : AttendanceCheckedState(2)
    }
}
