/*
 * Starts the repository fetch of work units for one work and branch, passing the whole input
 * record through unchanged and reporting only completion or failure.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchWorkUnitsByBranchUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : CompletableUseCase<FetchWorkUnitsByBranchUseCase.FetchWorkUnitsInput>() {
    data class FetchWorkUnitsInput(
        val workId: Int,
        val branchId: Int,
        val workBranchId: Int
    )

    override fun buildUseCase(param: FetchWorkUnitsInput): Completable {
        return workRepository.fetchWorkUnitsByBranchId(param)
    }
}
