/*
 * Wraps a synchronous recent-search insert in a Completable; the repository call runs at
 * subscription, not when buildUseCase is called, and its returned Long decides between completing
 * and failing.
 */
package app.search

import javax.inject.Inject
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class AddRecentSearchUseCase @Inject constructor(
    private val recentSearchRepository: RecentSearchRepository
) : CompletableUseCase<RecentSearchEntity>() {

    override fun buildUseCase(param: RecentSearchEntity): Completable {
        // A result of -1 means the insert failed and becomes an error; any other value, 0
        // included, completes.
        return Completable.create { emitter ->
            when (recentSearchRepository.addRecentSearch(param)) {
                -1L -> {
                    // item-ID not inserted
                    emitter.onError(ApiException2.UnexpectedException(message = "Insert recent-searched failed"))
                }
                else -> {
                    emitter.onComplete()
                }
            }
        }
    }
}
