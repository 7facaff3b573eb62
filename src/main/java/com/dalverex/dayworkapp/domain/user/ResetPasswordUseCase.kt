/*
 * Asks UserRepository to reset the password for the given email string; the Completable completes
 * or fails exactly as the repository's does.
 */
package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class ResetPasswordUseCase @Inject constructor(private val userRepository: UserRepository): CompletableUseCase<String>() {
    override fun buildUseCase(param: String): Completable {
        return userRepository.resetUserPassword(param)
    }
}
