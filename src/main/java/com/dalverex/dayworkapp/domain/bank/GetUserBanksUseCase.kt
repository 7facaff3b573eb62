/*
 * Returns the user's bank accounts directly as a Single, unlike FetchUserBanksUseCase, which
 * writes them to the store and puts a default entry in place of an empty list.
 */
package com.dalverex.dayworkapp.domain.bank

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import io.reactivex.Single

/**
 * Use Case for retrieving user bank accounts.
 *
 * Depending on Responsibilities:
 * - [BankAccountRepository.getUserBanks]
 */
class GetUserBanksUseCase @Inject constructor(
    private val bankAccountRepository: BankAccountRepository
) : SingleUseCase<Placeholder, List<UserBankEntity>>() {

    override fun buildUseCase(param: Placeholder): Single<out List<UserBankEntity>> {
        return bankAccountRepository.getUserBanks()
    }

}
