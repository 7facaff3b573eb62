package com.dalverex.dayworkapp.domain.user

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

internal class GetLocalUserUseCase(
    private val mUserRepository: UserRepository
) : SingleUseCase<Placeholder, UserEntity>() {
    override fun buildUseCase(param: Placeholder): Single<out UserEntity> {
        return mUserRepository.getUserFromLocal()
    }

}
