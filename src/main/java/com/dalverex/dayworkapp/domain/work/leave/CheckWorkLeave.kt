/*
 * Passes an Int user work id to workRepository.checkWorkLeaveByUserWorkID and emits the resulting
 * CheckResult as is; the use case itself neither checks nor transforms anything.
 */
package com.dalverex.dayworkapp.domain.work.leave

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder as CheckResult
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Single

class CheckWorkLeave @Inject constructor(private val workRepository: WorkRepository) : SingleUseCase<Int, CheckResult>() {
    override fun buildUseCase(param: Int): Single<out CheckResult> {
        return workRepository.checkWorkLeaveByUserWorkID(param)
    }
}
