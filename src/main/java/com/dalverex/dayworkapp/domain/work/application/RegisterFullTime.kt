/*
 * Wraps workRepository.registerFullTime as a Completable use case, passing the Int parameter to
 * the repository unchanged and adding no other work.
 */
package com.dalverex.dayworkapp.domain.work.application

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Completable

class RegisterFullTime @Inject constructor(private val workRepository: WorkRepository): CompletableUseCase<Int>() {
    override fun buildUseCase(param: Int): Completable {
        return workRepository.registerFullTime(param)
    }
}
