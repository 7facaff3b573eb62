/*
 * Describes one coin transaction; only the id and updatedDate are required, and every other field
 * may be null.
 */
package app.coins

import com.dalverex.dayworkapp.domain.bank.UserBankEntity

data class CoinsTransactionEntity(
    val coinsTransactionId: Int,
    val coins: Int?,
    val pay: Double?,
    val description: String?,
    val rejectedRemark: String?,

    val createdDate: String?,
    val requestedDate: String?,
    val rejectedDate: String?, // for reject
    val completedDate: String?, // for complete
    val updatedDate: String,

    val workUnitRelatedId: Int?,

    val userBankId: Int?,

    val coinsTransactionTypeId: Int?,
    val coinsTransactionStatusId: Int?,

    val unitRelatedOfThisTransactionEntity: UnitRelatedOfThisCoinsTransactionEntity?,
    val userBankEntity: UserBankEntity?
)
