/*
 * Exposes the repository's favorite-works fetch as a CompletableUseCase; buildUseCase returns that
 * Completable unchanged.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

/**
 * Triggers a favorite-works fetch and completes; the results are read through
 * retrieveFavoriteWorks, not returned here.
 */
class FetchFavoriteWorksUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : CompletableUseCase<Placeholder>() {
    /**
     * param is ignored; Placeholder only fills the base class's input type.
     */
    override fun buildUseCase(param: Placeholder): Completable {
        return workRepository.fetchFavoriteWorks()
    }
}
