/*
 * Sets the read status of jobs as a best-effort step that does not fail its caller.
 */
package com.dalverex.dayworkapp.domain.work

import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.data.work.JobReadStatus
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

class SetJobReadStatusUseCase @Inject constructor(
        private val workRepository: WorkRepository
) : CompletableUseCase<List<JobReadStatus>>() {

    override fun buildUseCase(param: List<JobReadStatus>): Completable = Completable.create { emitter ->
        try {
            workRepository.setJobReadStatus(param)
        } catch (ex: Exception) {
            Timber.w("Something wrong when trying to set JobReadStatus; ${ex.message}")
        }
        emitter.onComplete()
    }

}
