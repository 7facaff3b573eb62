/*
 * Fetches one work by work id and branch id, first asking CheckUserLoggedIn whether a session
 * exists and then choosing the repository call from its answer.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn
import io.reactivex.Single

class RetrieveWorkUseCase @Inject constructor(
    private val workRepository: WorkRepository,
    private val checkIfUserSessionFoundUseCase: CheckUserLoggedIn
) : SingleUseCase<RetrieveWorkUseCase.Input, WorkEntity>() {

    override fun buildUseCase(param: Input): Single<out WorkEntity> {
        val workId = param.workId
        val branchId = param.branchId

        return checkIfUserSessionFoundUseCase
            .execute(Placeholder())
            .flatMap {
                // With a session the getWorkAuthenCase call is used, otherwise getWork is used,
                // both with the same two ids.
                if (it) {
                    workRepository.getWorkAuthenCase(workId, branchId)
                } else {
                    workRepository.getWork(workId, branchId)
                }
            }
    }

    data class Input(
        val workId: Int,
        val branchId: Int
    )
}
