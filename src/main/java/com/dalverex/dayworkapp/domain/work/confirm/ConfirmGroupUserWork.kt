/*
 * A Single use case that forwards an InputConfirmGroupUserWork unchanged to the repository's
 * confirmGroupUserWork and emits that call's Boolean result, adding no validation or mapping.
 */
package com.dalverex.dayworkapp.domain.work.confirm

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Single

class ConfirmGroupUserWork @Inject constructor(private val mWorkRepository: WorkRepository): SingleUseCase<InputConfirmGroupUserWork, Boolean>() {
    override fun buildUseCase(param: InputConfirmGroupUserWork): Single<out Boolean> {
        return mWorkRepository.confirmGroupUserWork(param)
    }
}
