/*
 * Holds whether an escort patient case is an appointment, plus an optional note.
 */
package app.delivery.hospital

data class EscortPatientCaseEntity(
    val isAppointment: Boolean,
    val note: String?
) {
}
