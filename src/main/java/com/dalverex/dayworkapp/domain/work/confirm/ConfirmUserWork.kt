/*
 * A Single use case that forwards an InputConfirmUserWork unchanged to the repository's
 * confirmUserWork and emits that call's Boolean result, adding no validation or mapping.
 */
package com.dalverex.dayworkapp.domain.work.confirm

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Single

class ConfirmUserWork @Inject constructor(private val mWorkRepository: WorkRepository): SingleUseCase<InputConfirmUserWork, Boolean>() {
    override fun buildUseCase(param: InputConfirmUserWork): Single<out Boolean> {
        return mWorkRepository.confirmUserWork(param)
    }
}
