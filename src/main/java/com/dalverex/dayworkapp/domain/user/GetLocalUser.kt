/*
 * Streams the locally stored user from UserRepository and takes no real input.
 */
package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class GetLocalUser @Inject constructor(
    private val userRepository: UserRepository
) : FlowableUseCase<Placeholder, UserEntity>() {

    /**
     * Returns the repository's Flowable unchanged, so every emission comes straight from the
     * repository.
     */
    override fun buildUseCase(param: Placeholder): Flowable<out UserEntity> =
        userRepository.retrieveUserFromLocal()
}
