/*
 * Exposes the repository's stream of work categories unchanged, and the Placeholder parameter is
 * not read.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import io.reactivex.Flowable

class RetrieveWorkCategoriesUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : FlowableUseCase<Placeholder, List<WorkCategoryEntity>>() {

    override fun buildUseCase(param: Placeholder): Flowable<out List<WorkCategoryEntity>> {
        return workRepository.retrieveWorkCategories()
    }
}
