/*
 * Delegates to UserRepository.removeUserFCMToken; the Placeholder input is ignored, and the
 * Placeholder result signals only that the removal Single succeeded.
 */
package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class RemoveFcmTokenUseCase @Inject constructor(
    private val userRepository: UserRepository
) : SingleUseCase<Placeholder, Placeholder>() {
    override fun buildUseCase(param: Placeholder): Single<out Placeholder> {
        return userRepository.removeUserFCMToken()
    }
}
