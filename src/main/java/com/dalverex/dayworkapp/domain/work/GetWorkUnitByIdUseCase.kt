/*
 * Looks up one work unit by its integer id; buildUseCase only forwards the id to a protected
 * helper that makes the repository call.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class GetWorkUnitByIdUseCase @Inject constructor(
    private val workRepository: WorkRepository
): SingleUseCase<Int, WorkEntity>() {
    override fun buildUseCase(param: Int): Single<WorkEntity> {
        return getWorkUnitById(param)
    }

    protected fun getWorkUnitById(workUnitId: Int): Single<WorkEntity> {
        return workRepository.getWorkUnitByWorkUnitId(workUnitId)
    }
}
