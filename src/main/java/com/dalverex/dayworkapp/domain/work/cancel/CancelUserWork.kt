/*
 * A Single use case that hands an InputCancelUserWork straight to the repository's cancelUserWork
 * and emits whatever Boolean it returns, without validation or mapping.
 */
package com.dalverex.dayworkapp.domain.work.cancel

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Single

class CancelUserWork @Inject constructor(private val mWorkRepository: WorkRepository): SingleUseCase<InputCancelUserWork, Boolean>() {
    override fun buildUseCase(param: InputCancelUserWork): Single<out Boolean> {
        return mWorkRepository.cancelUserWork(param)
    }
}
