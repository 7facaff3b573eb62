package app.login.facebook

import app.auth.login.CredentialHolder
import app.auth.login.CredentialLoginUseCase
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.user.CreateUserUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import i.a.y

class FacebookLoginUseCase(
    private val getFacebookTokenToken: FacebookTokenUseCase,
    private val getUserFromFacebookUserDataUseCase: FacebookUserInfoUseCase,
    private val getFacebookFireBaseAuthCredentialUseCase: FacebookCredentialUseCase,
    private val loginFireBaseUsingCredentialUseCase: CredentialLoginUseCase,
    private val userRepository: UserRepository,
    private val createUserOnRemoteAlongWithUploadImage: CreateUserUseCase
) : SingleUseCase<FacebookLoginParams, Boolean>() {

    /**
     * The steps run in order: token, credential, Firebase login, remote lookup, then local save. A
     * failure at any step fails the whole result.
     */
    override fun createSingle(param: FacebookLoginParams): y<out Boolean> {
        return getFacebookTokenToken
            .execute(
                FacebookTokenParams(
                    param.loginResult,
                    param.exception,
                    param.cancelled
                )
            )
            .s { token -> getFacebookFireBaseAuthCredentialUseCase.execute(token) }
            .s { credential -> loginFireBaseUsingCredentialUseCase.execute(CredentialHolder(credential)) }
            .s { userRepository.getUserFromRemote() }
            .s { res ->
                val token = param.loginResult?.accessToken
                // An existing remote user skips the Facebook profile fetch and is marked as not
                // first time.
                if (res.success && res.userRaw != null)
                    y.x(UserWithFirstTimeFlag(res.userRaw, false))
                else if (token != null)
                    // With no remote user, one is built from the Facebook profile and created
                    // remotely. This needs the access token; without it the stream fails with
                    // ParseException.
                    getUserFromFacebookUserDataUseCase.execute(token)
                        .s { user -> createUserOnRemoteAlongWithUploadImage.execute(user) }
                        .y(UserMapper)
                else
                    y.p(ApiException2.ParseException.instance)
            }
            .s { userAndFirstTimeState ->
                userRepository
                    .saveUserOnLocal(userAndFirstTimeState.userRaw)
                    .y { userAndFirstTimeState.firstTime }
            }
    }

}
