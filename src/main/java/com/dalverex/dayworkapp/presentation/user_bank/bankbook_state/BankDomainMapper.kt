/*
 * Builds a UserBankEntity from a pair holding a bankbook image URL and a scanned bankbook result.
 * It is an RxJava Function, so it can be passed straight to a map step. The result is always in
 * the Unregistered state.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state

import javax.inject.Inject
import app.certificate.BankbookScannedResultEntity as BankbookScannedResult
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import com.dalverex.dayworkapp.domain.bank.UserBankState
import io.reactivex.functions.Function

class BankDomainMapper @Inject constructor() : Function<Pair<String, BankbookScannedResult>, UserBankEntity> {

  override fun apply(t: Pair<String, BankbookScannedResult>): UserBankEntity {
    val bookBankUrl = t.first
    val bankBookScannedResult = t.second
    val bankAccountNumber = bankBookScannedResult.processedBankAccountInfoEntity.accountNumber
    val bankHolderName = bankBookScannedResult.processedBankAccountInfoEntity.accountName
    // When the scan has no bank entity, the bank id falls back to -1 and the name to an empty
    // string, while the logo URL stays null.
    val bankCode = bankBookScannedResult.bankEntity?.bankId ?: -1
    val bankName = bankBookScannedResult.bankEntity?.bankName ?: ""
    val bankLogoUrl = bankBookScannedResult.bankEntity?.bankLogoImageUrl
    val bankState = UserBankState.Unregistered
    // The user bank id is always -1 here. The pair's first element becomes the bankbook image URL
    // unchanged.
    return UserBankEntity(userBankId = -1,
                          userBankAccountNumber = bankAccountNumber,
                          userBankAccountHolderName = bankHolderName,
                          userBookBankImageUrl = bookBankUrl,
                          userBankState = bankState,
                          bankId = bankCode,
                          bankName = bankName,
                          bankLogoImageUrl = bankLogoUrl)
  }
}
