/*
 * A Completable use case that passes the whole WorkLeaveEntity to workRepository.cancelWorkLeave
 * and completes or fails exactly as that call does.
 */
package com.dalverex.dayworkapp.domain.work.leave

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Completable

class CancelWorkLeave @Inject constructor(private val workRepository: WorkRepository) : CompletableUseCase<WorkLeaveEntity>() {
    override fun buildUseCase(param: WorkLeaveEntity): Completable {
        return workRepository.cancelWorkLeave(param)
    }
}
