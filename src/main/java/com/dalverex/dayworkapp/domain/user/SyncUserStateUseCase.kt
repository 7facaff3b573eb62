/*
 * Refreshes the user from the server, stores it locally and reports which profile sections are
 * filled in as a UserSatisfiedState.
 */
package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import io.reactivex.Single
import io.reactivex.functions.Function

class SyncUserStateUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getUserFireBaseToken: FirebaseTokenLoader
) : SingleUseCase<Placeholder, UserSatisfiedState>() {
    override fun buildUseCase(param: Placeholder): Single<out UserSatisfiedState> {
        // Steps run strictly in order and any error stops the chain: the token result is
        // discarded, the remote userRaw is saved, then the user is re-read locally so the state
        // reflects what was stored.
        return getUserFireBaseToken()
            .flatMap { userRepository.getUserFromRemote() }
            .flatMap { userRepository.saveUserOnLocal(it.userRaw) }
            .flatMap { userRepository.getUserFromLocal() }
            .map(UserSatisfiedStateMapper)
    }

    /**
     * basicUserSatisfied needs six non-blank fields (gender is non-null, so only blank is
     * checked); a user complete but for a blank nickName gives false. mobileNumberSatisfied
     * depends only on extraInfo.
     */
    private object UserSatisfiedStateMapper : Function<UserEntity, UserSatisfiedState> {
        override fun apply(user: UserEntity): UserSatisfiedState {
            return UserSatisfiedState(
                basicUserSatisfied =
                !user.name.isNullOrBlank() &&
                        !user.lastName.isNullOrBlank() &&
                        !user.profileImageUri.isNullOrBlank() &&
                        !user.gender.isBlank() &&
                        !user.nickName.isNullOrBlank() &&
                        !user.birthDate.isNullOrBlank(),
                mobileNumberSatisfied =
                !user.extraInfo.isNullOrBlank()
            )
        }
    }
}
