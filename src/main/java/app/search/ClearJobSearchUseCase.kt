/*
 * A use case that takes a Placeholder argument and ignores it, returning the work repository's
 * Completable for clearing the job search unchanged, so its errors and timing are whatever that
 * Completable gives.
 */
package app.search

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Completable

class ClearJobSearchUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : CompletableUseCase<Placeholder>() {
    override fun buildUseCase(param: Placeholder): Completable {
        return workRepository.clearJobSearch()
    }
}
