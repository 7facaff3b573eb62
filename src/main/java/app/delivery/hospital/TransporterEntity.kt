/*
 * Wraps a transporter's state; DeliveryHospitalJobEntity carries it.
 */
package app.delivery.hospital

data class TransporterEntity(
    val transporterState: TransporterState
)
