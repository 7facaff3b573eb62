/*
 * Runs the Google login chain: ID token from the intent, Firebase credential, Firebase sign-in,
 * then a lookup of the user on the remote side. An existing remote user is reused. Otherwise a
 * user is built from the Google account and created remotely. The chosen user is saved locally and
 * the Single emits whether this is a first login. An error at any step ends the chain with that
 * error.
 */
package app.login.google

import javax.inject.Inject
import app.login.facebook.UserWithFirstTimeFlag
import app.auth.login.CredentialHolder
import app.auth.login.CredentialLoginUseCase
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.user.CreateUserUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Single

/**
 * Handles Google login logic.
 */
class LoginWithGoogleUseCase @Inject constructor(
    private val getGoogleTokenUseCase: GoogleTokenUseCase,
    private val getGoogleFireBaseCredentialUseCase: GoogleCredentialUseCase,
    private val getUserFromGoogleUserDataUseCase: GetUserFromGoogleUseCase,
    private val loginFireBaseUsingCredentialUseCase: CredentialLoginUseCase,
    private val userRepository: UserRepository,
    private val createUserOnRemoteAlongWithUploadImage: CreateUserUseCase
) : SingleUseCase<LoginIntent, Boolean>() {

    override fun buildUseCase(param: LoginIntent): Single<out Boolean> {

        return getGoogleTokenUseCase
            .execute(SignInIntent(param.intent))
            .flatMap {
                getGoogleFireBaseCredentialUseCase.execute(it)
            }.flatMap {
                loginFireBaseUsingCredentialUseCase.execute(CredentialHolder(it))
            }.flatMap {
                userRepository.getUserFromRemote()
            }.flatMap {
                // A successful lookup that returns a user means a returning user, so firstTime is
                // false.
                if (it.success && it.userRaw != null) {
                    Single.just(UserWithFirstTimeFlag(it.userRaw, false))
                } else if (param.intent != null) {
                    getUserFromGoogleUserDataUseCase.execute(SignInIntentParam(param.intent))
                        .flatMap {
                            //we have data of first time user
                            createUserOnRemoteAlongWithUploadImage.execute(it)
                        }
                        .map { user ->
                            UserWithFirstTimeFlag(user, true)
                        }
                } else {
                    // No remote user and no intent to build one from, so the login fails.
                    Single.error(ApiException2.ParseException)
                }
            }
            .flatMap {

                // The local save result is discarded; only the first-time flag is emitted, and
                // only after the save succeeds.
                userRepository.saveUserOnLocal(it.userRaw)
                    .map { _ ->
                        it.firstTime
                    }
            }
    }
}
