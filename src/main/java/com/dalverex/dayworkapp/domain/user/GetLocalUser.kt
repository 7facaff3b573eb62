package com.dalverex.dayworkapp.domain.user

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase

class GetLocalUser(
    private val userRepository: UserRepository
) : FlowableUseCase<Placeholder, UserEntity>() {

    /**
     * Emits whatever the repository's local user stream emits; the param is not used.
     */
    override fun buildUseCase(param: Placeholder): i.a.i_2<out UserEntity> =
        userRepository.retrieveUserFromLocal()
}
