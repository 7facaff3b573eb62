/*
 * Converts domain bank records into view entities, one for one and in the same order, copying the
 * id, name and logo URL. It implements RxJava's Function, so it can be passed straight to map;
 * empty input yields an empty list.
 */
package com.dalverex.dayworkapp.presentation.user_bank

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.bank.BankEntity
import com.dalverex.dayworkapp.presentation.user_bank.bankbook_state.BankViewEntity
import io.reactivex.functions.Function

class UserBankMapper @Inject constructor() : Function<List<BankEntity>, List<BankViewEntity>> {
    override fun apply(input: List<BankEntity>): List<BankViewEntity> = input
        .map { bankEntity ->
            BankViewEntity(
                bankID = bankEntity.bankId,
                bankName = bankEntity.bankName,
                bankLogoImageUrl = bankEntity.bankLogoImageUrl
            )
        }
}
