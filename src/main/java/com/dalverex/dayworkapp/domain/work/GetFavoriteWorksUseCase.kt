/*
 * Streams favorite works from the repository as a Flowable of lists, which can emit more than
 * once; the Placeholder argument is never read.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class GetFavoriteWorksUseCase @Inject constructor(private val workRepository: WorkRepository):
    FlowableUseCase<Placeholder, List<WorkEntity>>() {
    override fun buildUseCase(param: Placeholder): Flowable<List<WorkEntity>> {
        return workRepository.retrieveFavoriteWorks()
    }
}
