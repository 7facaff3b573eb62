/*
 * Pairs the coin balance with the epoch second it was fetched.
 */
package app.coins

data class UserCoinsEntity (
    val coins: Double,
    val updatedTime: Int
)
