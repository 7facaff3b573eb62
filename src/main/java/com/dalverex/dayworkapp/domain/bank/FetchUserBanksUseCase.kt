/*
 * Loads the user's bank accounts and publishes them to UserBankStore, then reduces the Single to a
 * Completable so callers learn only success or failure. The store is written in doOnSuccess,
 * before completion is signalled, so the create and update use cases that chain this call with
 * andThen see fresh store contents when they finish. Errors are logged and still passed
 * downstream.
 */
package com.dalverex.dayworkapp.domain.bank

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.bank.UserBankStore
import io.reactivex.Completable
import timber.log.Timber

/**
 * Use Case for obtaining user's bank information.
 *
 * Depending on Responsibilities:
 * - [BankAccountRepository.getUserBanks]
 */
class FetchUserBanksUseCase @Inject constructor(
    private val bankAccountRepository: BankAccountRepository,
    private val userBankStore: UserBankStore
) : CompletableUseCase<Placeholder>() {

    override fun buildUseCase(param: Placeholder): Completable {
        return bankAccountRepository.getUserBanks()
            .doOnSuccess { userBanks ->
                // an empty result is stored as a single default entry
                if (userBanks.isEmpty()) {
                    userBankStore.setValue(listOf(UserBankEntity.empty()))
                }
                else {
                    userBankStore.setValue(userBanks)
                }
            }
            .flatMapCompletable { Completable.complete() }
            .doOnError { Timber.e("MLOG FetchUserBanksUseCase: ${it.message}") }
    }

}
