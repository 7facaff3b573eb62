/*
 * Loads the user's coin balance, stamps it with the current time and saves it in the shared
 * balance store, reporting only completion.
 */
package app.coins

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.point.UserCoinsStore
import io.reactivex.Completable
import org.threeten.bp.Instant

class FetchUserCoinsUseCase @Inject constructor(
    private val coinsRepository: CoinsRepository,
    private val userCoinsStore: UserCoinsStore
) : CompletableUseCase<Placeholder>() {

    /**
     * A repository error leaves the store untouched, is logged and still reaches the subscriber.
     */
    override fun buildUseCase(param: Placeholder): Completable =
            coinsRepository.getUserCoins()
                    .doOnSuccess {
                        // Each success replaces the stored value rather than merging with it.
                        userCoinsStore.value = UserCoinsEntity(
                                coins = it,
                                updatedTime = Instant.now().epochSecond.toInt()
                        )
                    }
                    .flatMapCompletable { Completable.complete() }
                    .doOnError { timber.log.Timber.e("MLOG FetchUserCoinsUseCase: ${it.message}") }
}
