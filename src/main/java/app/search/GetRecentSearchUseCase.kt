/*
 * Exposes the repository's stream of recent searches as a Flowable use case; the Placeholder
 * argument is ignored and the stream passes through with no mapping or filtering.
 */
package app.search

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class GetRecentSearchUseCase @Inject constructor(
    private val recentSearchRepository: RecentSearchRepository
) : FlowableUseCase<Placeholder, List<RecentSearchEntity>?>() {

    override fun buildUseCase(param: Placeholder): Flowable<out List<RecentSearchEntity>?> {
        return recentSearchRepository.retrieveRecentSearch()
    }
}
