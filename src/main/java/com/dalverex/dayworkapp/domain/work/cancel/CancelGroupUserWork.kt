/*
 * A Single use case that hands an InputCancelGroupUserWork straight to the repository's
 * cancelGroupUserWork and emits whatever Boolean it returns, without validation or mapping.
 */
package com.dalverex.dayworkapp.domain.work.cancel

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Single

class CancelGroupUserWork @Inject constructor(private val mWorkRepository: WorkRepository): SingleUseCase<InputCancelGroupUserWork, Boolean>() {
    override fun buildUseCase(param: InputCancelGroupUserWork): Single<out Boolean> {
        return mWorkRepository.cancelGroupUserWork(param)
    }
}
