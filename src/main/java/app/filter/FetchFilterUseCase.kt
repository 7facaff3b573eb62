/*
 * Runs the repository's fetchFilter as a Completable use case. The Placeholder argument is
 * ignored, and the Completable comes straight from the repository unchanged.
 */
package app.filter

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchFilterUseCase @Inject constructor(
    private val filterSettingRepository: FilterSettingRepository
) : CompletableUseCase<Placeholder>() {
    override fun buildUseCase(params: Placeholder): Completable {
        return filterSettingRepository.fetchFilter()
    }
}
