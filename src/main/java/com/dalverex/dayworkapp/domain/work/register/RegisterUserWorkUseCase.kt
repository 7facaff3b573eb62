/*
 * A Single use case that registers a user work by delegating to the work repository and returning
 * its Boolean outcome.
 */
package com.dalverex.dayworkapp.domain.work.register

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository

import io.reactivex.Single

class RegisterUserWorkUseCase @Inject constructor(private val mWorkRepository: WorkRepository) :
    SingleUseCase<InputRegisterUserWork, Boolean>() {
    /**
     * The repository's Single is returned unchanged, so any failure reaches subscribers as an
     * error signal.
     */
    override fun buildUseCase(param: InputRegisterUserWork): Single<out Boolean> =
        mWorkRepository.registerUserWork(param)
}
