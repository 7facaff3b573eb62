/*
 * Loads full-time registered works from the repository, logs their count and writes the list into
 * the full-time reactive store, then completes, so callers see only success or failure.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class FetchFullTimeRegisteredWorksUseCase @Inject constructor(
    private val workRepository: WorkRepository,
    private val fullTimeRegisteredWorksReactiveStore: FullTimeRegisteredWorksReactiveStore
): CompletableUseCase<Placeholder>() {
    override fun buildUseCase(param: Placeholder): Completable {
        return workRepository.getFullTimeRegisteredWorks()
                .doOnSuccess {fulLTimeSize ->
                    timber.log.Timber.d("fulLTimeSizeUseCase: ${fulLTimeSize.size}")

                    fullTimeRegisteredWorksReactiveStore.setValue(fulLTimeSize)
                }
                .flatMapCompletable(ToCompletableMapper)
    }


    /**
     * Discards the list and completes at once, since doOnSuccess has already stored it; a
     * repository error skips the store write and fails the Completable.
     */
    private object ToCompletableMapper : Function<List<WorkEntity>, CompletableSource> {
        override fun apply(jobs: List<WorkEntity>): CompletableSource =
            Completable.complete()
    }


}
