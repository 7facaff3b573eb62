/*
 * A Single use case that sends an InputCreateUserWork, meaning one work with several unit ids,
 * directly to createUserWork and emits the repository's Boolean.
 */
package com.dalverex.dayworkapp.domain.work.create

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Single

class CreateUserWork @Inject constructor(private val mWorkRepository: WorkRepository): SingleUseCase<InputCreateUserWork, Boolean>() {
    override fun buildUseCase(param: InputCreateUserWork): Single<out Boolean> {
        return mWorkRepository.createUserWork(param)
    }
}
