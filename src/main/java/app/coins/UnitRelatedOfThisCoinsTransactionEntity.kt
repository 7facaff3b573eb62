/*
 * Describes the work unit a coin transaction relates to, including base and bonus coins.
 */
package app.coins

data class UnitRelatedOfThisCoinsTransactionEntity(
    val workName: String,
    val branchNameAndAddress: String,
    val unitStartDate: String,
    val unitEndDate: String,
    val coinsRefId: Int,
    val coins: Int,
    val bonusCoins: Int
)
