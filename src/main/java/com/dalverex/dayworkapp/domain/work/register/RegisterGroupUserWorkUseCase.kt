/*
 * A Single use case that registers a group user work by passing its input straight to the work
 * repository and emitting the repository's Boolean result.
 */
package com.dalverex.dayworkapp.domain.work.register

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository

import io.reactivex.Single

class RegisterGroupUserWorkUseCase @Inject constructor(private val mWorkRepository: WorkRepository) :
    SingleUseCase<InputRegisterGroupUserWork, Boolean>() {
    override fun buildUseCase(param: InputRegisterGroupUserWork): Single<out Boolean> {
        // No mapping or validation is done here, so errors and the result value come from the
        // repository's Single as they are.
        return mWorkRepository.registerGroupUserWork(param)
    }
}
