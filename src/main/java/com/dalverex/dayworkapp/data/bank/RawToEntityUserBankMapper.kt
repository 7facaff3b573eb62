/*
 * Builds user bank entities by pairing raw user bank records with banks that are already mapped,
 * and derives each record's review state. As an RxJava BiFunction, it can be passed to any
 * operator that combines two sources.
 */
package com.dalverex.dayworkapp.data.bank

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.bank.BankEntity
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import io.reactivex.functions.BiFunction

// Joins each user bank with its bank; user banks without a matching bank are skipped
class RawToEntityUserBankMapper @Inject constructor(
    private val userBankStateMapper: UserBankStateMapper
) : BiFunction<List<UserBankItem>, List<BankEntity>, List<UserBankEntity>> {
    override fun apply(userBankItems: List<UserBankItem>, banks: List<BankEntity>): List<UserBankEntity> {
        val data = mutableListOf<UserBankEntity>()
        for (userBank in userBankItems) {
            // This is a linear search, so the cost grows with both list sizes. If bank IDs repeat,
            // the first matching bank is used.
            val bank = banks.find { it.bankId == userBank.bankID } ?: continue
            // A null book bank image URL becomes an empty string. The state comes from the status
            // ID and the rejected remark.
            data.add(UserBankEntity(
                userBankId = userBank.userBankID,
                userBankAccountNumber = userBank.bankNumber,
                userBankAccountHolderName = userBank.bankHolderName,
                userBookBankImageUrl = userBank.bookBankImageURL.orEmpty(),
                bankId = bank.bankId,
                bankName = bank.bankName,
                bankLogoImageUrl = bank.bankLogoImageUrl,
                userBankState = userBankStateMapper.apply(UserBankStateMapper.Input(userBank.bankStatusID, userBank.rejectedRemark))
            ))
        }
        // Output keeps the order of userBankItems, and empty input gives an empty list.
        return data
    }
}
