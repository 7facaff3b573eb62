/*
 * Exposes the repository's stream of work lists unchanged; the Placeholder input is ignored and
 * each emission is a full List of WorkEntity.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveWorksUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : FlowableUseCase<Placeholder, List<WorkEntity>>() {
    override fun buildUseCase(param: Placeholder): Flowable<List<WorkEntity>> {
        return workRepository.retrieveWorks()
    }
}
