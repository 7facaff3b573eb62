/*
 * Starts the repository's work-category fetch; the Placeholder input is ignored and the
 * Completable only reports completion or error.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchWorkCategoriesUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : CompletableUseCase<Placeholder>() {
    override fun buildUseCase(param: Placeholder): Completable {
        return workRepository.fetchWorkCategories()
    }
}
