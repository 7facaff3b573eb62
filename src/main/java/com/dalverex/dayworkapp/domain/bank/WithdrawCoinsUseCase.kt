/*
 * Withdraws coins through CoinsRepository, then runs the coin transaction fetch and the user coins
 * fetch in that order. Each step starts only after the previous one completes, so any error stops
 * the rest of the chain.
 */
package com.dalverex.dayworkapp.domain.bank

import javax.inject.Inject
import app.coins.CoinsRepository
import app.coins.FetchCoinsTransactionUseCase
import app.coins.FetchUserCoinsUseCase
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import io.reactivex.Completable

class WithdrawCoinsUseCase @Inject constructor(
    private val coinsRepository: CoinsRepository,
    private val fetchUserCoinsUseCase: FetchUserCoinsUseCase,
    private val fetchUserCoinsTransactionUseCase: FetchCoinsTransactionUseCase,
) : CompletableUseCase<InputWithDraw>() {

    override fun buildUseCase(param: InputWithDraw): Completable =
        coinsRepository.withdraw(param).andThen(fetchUserCoinsTransactionUseCase())
            .andThen(fetchUserCoinsUseCase())
}
