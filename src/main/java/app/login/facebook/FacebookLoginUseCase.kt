/*
 * Runs the full Facebook sign-in. The login outcome becomes a token, the token becomes a Firebase
 * credential, and that credential signs in to Firebase. The remote user is then fetched, or, if it
 * is missing, built from Facebook profile data and created remotely. The resulting user is saved
 * locally, and the Single emits whether this was a first-time sign-in. An error in any step ends
 * the chain.
 */
package app.login.facebook

import javax.inject.Inject
import app.auth.login.CredentialHolder
import app.auth.login.CredentialLoginUseCase
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.user.CreateUserUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Single

class FacebookLoginUseCase @Inject constructor(
    private val getFacebookTokenToken: FacebookTokenUseCase,
    private val getUserFromFacebookUserDataUseCase: FacebookUserInfoUseCase,
    private val getFacebookFireBaseAuthCredentialUseCase: FacebookCredentialUseCase,
    private val loginFireBaseUsingCredentialUseCase: CredentialLoginUseCase,
    private val userRepository: UserRepository,
    private val createUserOnRemoteAlongWithUploadImage: CreateUserUseCase
) : SingleUseCase<FacebookLoginParams, Boolean>() {

    override fun buildUseCase(param: FacebookLoginParams): Single<out Boolean> {
        // Each flatMap starts only after the previous step succeeds; the step after
        // getUserFromRemote reads the Facebook access token from param again rather than from
        // earlier results.
        return getFacebookTokenToken
            .execute(
                FacebookTokenParams(
                    param.loginResult,
                    param.exception,
                    param.cancelled
                )
            )
            .flatMap { token -> getFacebookFireBaseAuthCredentialUseCase.execute(token) }
            .flatMap { credential -> loginFireBaseUsingCredentialUseCase.execute(CredentialHolder(credential)) }
            .flatMap { userRepository.getUserFromRemote() }
            .flatMap { res ->
                val token = param.loginResult?.accessToken
                // An existing remote user counts as returning (firstTime false). Without one, a
                // present access token leads to fetching profile data and creating the user
                // remotely, which UserMapper flags as first-time; without a token the chain fails
                // with ParseException.
                if (res.success && res.userRaw != null)
                    Single.just(UserWithFirstTimeFlag(res.userRaw, false))
                else if (token != null)
                    getUserFromFacebookUserDataUseCase.execute(token)
                        .flatMap { user -> createUserOnRemoteAlongWithUploadImage.execute(user) }
                        .map(UserMapper)
                else
                    Single.error(ApiException2.ParseException)
            }
            .flatMap { userAndFirstTimeState ->
                userRepository
                    .saveUserOnLocal(userAndFirstTimeState.userRaw)
                    .map { userAndFirstTimeState.firstTime }
            }
    }

}
