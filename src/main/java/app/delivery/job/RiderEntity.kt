/*
 * Holds a rider's state, which is one of two values with codes 1 and 2.
 */
package app.delivery.job

data class RiderEntity(
    val riderState: RiderState
) {
    sealed class RiderState(val code: Int) {
        object RiderStateOne: RiderState(1)
        object RiderStateTwo: RiderState(2)
    }
}
