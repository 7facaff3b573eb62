/*
 * A Single use case that sends an InputCreateGroupUserWork, meaning one work with several group
 * ids, directly to createGroupUserWork and emits the repository's Boolean.
 */
package com.dalverex.dayworkapp.domain.work.create

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Single

class CreateGroupUserWork @Inject constructor(private val mWorkRepository: WorkRepository): SingleUseCase<InputCreateGroupUserWork, Boolean>() {
    override fun buildUseCase(param: InputCreateGroupUserWork): Single<out Boolean> {
        return mWorkRepository.createGroupUserWork(param)
    }
}
