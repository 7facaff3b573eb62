/*
 * Cancels a coin withdrawal, then refreshes the cached transaction list and then the cached coin
 * balance, all as one Completable.
 */
package app.coins

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import io.reactivex.Completable

class CancelWithdrawUseCase @Inject constructor(
    private val coinsRepository: CoinsRepository,
    private val fetchUserCoinsUseCase: FetchUserCoinsUseCase,
    private val fetchUserCoinsTransactionUseCase: FetchCoinsTransactionUseCase
) : CompletableUseCase<InputCancelWithdraw>() {

    /**
     * The steps run in order: if the cancel call fails, neither refresh runs, and a failed
     * transaction refresh skips the balance refresh.
     */
    override fun buildUseCase(param: InputCancelWithdraw): Completable =
            coinsRepository.cancelWithdraw(param)
                    .andThen(fetchUserCoinsTransactionUseCase())
                    .andThen(fetchUserCoinsUseCase())
}
