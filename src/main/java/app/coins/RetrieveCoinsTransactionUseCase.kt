/*
 * Streams the cached coin transaction list, loading it once first when the store is still empty.
 */
package app.coins

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.point.CoinsTransactionStore
import io.reactivex.Flowable

class RetrieveCoinsTransactionUseCase @Inject constructor(
    private val coinsTransactionStore: CoinsTransactionStore,
    private val fetchCoinsTransactionUseCase: FetchCoinsTransactionUseCase
) : FlowableUseCase<Placeholder, List<CoinsTransactionEntity>>() {

    /**
     * The emptiness check runs when the stream is built, not at subscription; a store filled later
     * still goes through the fetch, and a fetch failure ends the stream before any emission.
     */
    override fun buildUseCase(param: Placeholder): Flowable<List<CoinsTransactionEntity>> =
            if(coinsTransactionStore.value != null) { coinsTransactionStore.retrieve() }
                else { fetchCoinsTransactionUseCase().andThen(coinsTransactionStore.retrieve()) }
}
