/*
 * Four transporter states, each carrying a numeric id from 1 to 4.
 */
package app.delivery.hospital

sealed class TransporterState(val id: Int) {

    object TransporterStateOne : TransporterState(1)

    object TransporterStateTwo : TransporterState(2)

    object TransporterStateThree : TransporterState(3)

    object TransporterStateFour : TransporterState(4)
}
