/*
 * Bundles a transporter-hospital id with its transporter, hospital and attendance state.
 */
package app.delivery.hospital

data class DeliveryHospitalJobEntity(
    val transporterHospitalId: Int,
    val transporterEntity: TransporterEntity,
    val hospitalEntity: HospitalEntity,
    val attendanceEntity: DeliveryHospitalAttendanceEntity
)
