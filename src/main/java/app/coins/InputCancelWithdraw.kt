/*
 * Carries the id of the coin transaction whose withdrawal is cancelled.
 */
package app.coins

data class InputCancelWithdraw(
    val pointTransactionId: Int
)
