/*
 * Fetches one work entity for the given work unit and work group ids; Input bundles both lists
 * because the use case takes a single parameter, and they reach the repository unchanged.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class GetWorkUnitOrGroupUseCase @Inject constructor(
    private val workRepository: WorkRepository
): SingleUseCase<GetWorkUnitOrGroupUseCase.Input, WorkEntity>() {
    override fun buildUseCase(param: Input): Single<WorkEntity> {
        return workRepository.getWorkUnitOrGroupByWorkUnitIDs(param.workUnitIDs,param.workGroupIDs)
    }

    data class Input(
        val workUnitIDs: List<Int>,
        val workGroupIDs: List<Int>
    )
}
