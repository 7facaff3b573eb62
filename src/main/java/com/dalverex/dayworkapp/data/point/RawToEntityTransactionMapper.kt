/*
 * Converts a network-layer CoinsTransaction into a CoinsTransactionEntity, as an RxJava Function
 * so it can be handed to map operators. The user bank's bank is mapped first, then the user bank
 * through its list-based mapper, and then the work unit through mapUnitRelated. All other fields
 * are copied across unchanged.
 */
package com.dalverex.dayworkapp.data.point

import app.coins.CoinsTransactionEntity
import app.coins.UnitRelatedOfThisCoinsTransactionEntity
import com.dalverex.dayworkapp.data.bank.RawToEntityBankMapper
import com.dalverex.dayworkapp.data.bank.RawToEntityUserBankMapper
import io.reactivex.functions.Function
import javax.inject.Inject

class RawToEntityTransactionMapper @Inject constructor(
    private val rawToEntityUserBankMapper: RawToEntityUserBankMapper,
    private val rawToEntityBankMapper: RawToEntityBankMapper
) : Function<CoinsTransaction, CoinsTransactionEntity> {


    /**
     * A null work unit gives a null entity. Otherwise, missing text becomes an empty string and
     * missing coin counts become 0, while pointRefID is passed through as it is.
     */
    private fun mapUnitRelated(workInCoinsTransaction: WorkInCoinsTransaction?) : UnitRelatedOfThisCoinsTransactionEntity? {
        workInCoinsTransaction ?: return null

        return UnitRelatedOfThisCoinsTransactionEntity(
            workName = workInCoinsTransaction.name ?: "",
            branchNameAndAddress = workInCoinsTransaction.branch ?: "",
            unitStartDate = workInCoinsTransaction.startDatetime ?: "",
            unitEndDate = workInCoinsTransaction.endDatetime ?: "",
            coinsRefId = workInCoinsTransaction.pointRefID,
            coins = workInCoinsTransaction.point ?: 0,
            bonusCoins = workInCoinsTransaction.bonusPoint ?: 0
        )
    }


    override fun apply(input: CoinsTransaction): CoinsTransactionEntity {
        // bankTemp is null when either the user bank or its bank is missing, and then no user bank
        // entity is built.
        val bankTemp = input.userBank?.bank?.let(rawToEntityBankMapper::apply)
        val mappedUserBank = if (input.userBank != null && bankTemp != null) {
            // The mapper works on lists, so the single user bank and bank are each wrapped in a
            // one-element list. firstOrNull gives null if the mapper returns an empty list.
            rawToEntityUserBankMapper.apply(listOf(input.userBank), listOf(bankTemp)).firstOrNull()
        } else {
            null
        }

        return CoinsTransactionEntity(
            coinsTransactionId = input.pointTransactionID,
            coins = input.points,
            pay = input.pay,
            description = input.description,
            rejectedRemark = input.rejectedRemark,
            createdDate = input.createdAt,
            requestedDate = input.requestedAt,
            rejectedDate = input.rejectedAt,
            completedDate = input.completedAt,
            updatedDate = input.updatedAt,
            workUnitRelatedId = input.workUnitID,
            userBankId = input.userBankID,
            coinsTransactionTypeId = input.pointTransactionTypeID,
            coinsTransactionStatusId = input.pointTransactionStatusID,
            unitRelatedOfThisTransactionEntity = mapUnitRelated(input.workInCoinsTransaction),
            userBankEntity = mappedUserBank
        )
    }
}
