/*
 * Wraps UserRepository.getUserFromLocal as a SingleUseCase; the Placeholder parameter is ignored
 * and the repository's Single, including any error, is returned unchanged.
 */
package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

internal class GetLocalUserUseCase @Inject constructor(
    private val mUserRepository: UserRepository
) : SingleUseCase<Placeholder, UserEntity>() {
    override fun buildUseCase(param: Placeholder): Single<out UserEntity> {
        return mUserRepository.getUserFromLocal()
    }

}
