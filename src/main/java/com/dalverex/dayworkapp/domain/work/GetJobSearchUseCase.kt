/*
 * Exposes the repository's stream of recent job searches as a use case; it takes no input and adds
 * no logic of its own.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import app.search.RecentSearchEntity
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class GetJobSearchUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : FlowableUseCase<Unit, List<RecentSearchEntity>>() {
    override fun buildUseCase(param: Unit): Flowable<List<RecentSearchEntity>> =
        workRepository.retrieveJobSearch()
}
