/*
 * Loads the coin transaction list from the repository and stores it in the shared transaction
 * store, exposing only completion so readers subscribe to the store.
 */
package app.coins

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.point.CoinsTransactionStore
import io.reactivex.Completable

class FetchCoinsTransactionUseCase @Inject constructor(
    private val coinsRepository: CoinsRepository,
    private val coinsTransactionStore: CoinsTransactionStore
) : CompletableUseCase<Placeholder>() {

    /**
     * The list is written to the store before completing; on a repository error nothing is stored
     * and the error propagates.
     */
    override fun buildUseCase(param: Placeholder): Completable =
            coinsRepository.getCoinsTransaction()
                    .doOnSuccess { transactionLists ->
                        coinsTransactionStore.value = transactionLists
                    }
                    .flatMapCompletable { Completable.complete() }
}
