/*
 * Fetches the registered works, puts the list into the shared RegisteredJobStore, then completes
 * without emitting it.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.work.RegisteredJobStore
import io.reactivex.Completable

class LoadRegisteredWorksUseCase @Inject constructor(
    private val workRepository: WorkRepository,
    private val registeredJobsStore: RegisteredJobStore
) : CompletableUseCase<Placeholder>() {

    override fun buildUseCase(param: Placeholder): Completable {
        return workRepository.getRegisteredWorks()
            .doOnSuccess {
                registeredJobsStore.value = it
            }
            .flatMapCompletable {
                Completable.complete()
            }
    }
}
