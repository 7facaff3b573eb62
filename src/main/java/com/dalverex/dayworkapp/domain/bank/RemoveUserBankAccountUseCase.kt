/*
 * Removes a user bank account through the repository, then refetches the user's banks; the refetch
 * starts only after removal completes, and a removal error skips it.
 */
package com.dalverex.dayworkapp.domain.bank

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import io.reactivex.Completable

class RemoveUserBankAccountUseCase @Inject constructor(
    private val bankAccountRepository: BankAccountRepository,
    private val fetchUserBanksUseCase: FetchUserBanksUseCase
) : CompletableUseCase<RemoveUserBankInput>() {

    override fun buildUseCase(param: RemoveUserBankInput): Completable =
        bankAccountRepository.removeUserBankAccount(param).andThen(fetchUserBanksUseCase())
}
