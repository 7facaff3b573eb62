/*
 * Loads a work entity for the given work group id; buildUseCase forwards through getWorkUnits to
 * the repository, which returns a Single.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class GetWorkUnitsUseCase @Inject constructor(private val workRepository: WorkRepository):
    SingleUseCase<Int, WorkEntity>() {
    override fun buildUseCase(param: Int): Single<WorkEntity> {
        return getWorkUnits(param)
    }

    protected fun getWorkUnits(param: Int): Single<WorkEntity> {
        return workRepository.getWorkUnitsByWorkGroupId(param)
    }
}
