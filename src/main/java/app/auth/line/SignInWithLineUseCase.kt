/*
 * Runs the full LINE sign-in and reports whether the user is new. The chain is strictly
 * sequential: first the LINE login result, then a Firebase custom token for that LINE token and
 * id, then the Firebase sign-in, then a lookup of the remote user. An error at any step ends the
 * chain with that error. A found user is reused with firstTime false; otherwise a user is built
 * from the LINE profile and created remotely with firstTime true. In both cases the user is saved
 * locally before the flag is emitted.
 */
package app.auth.line

import javax.inject.Inject
import app.login.facebook.UserWithFirstTimeFlag
import app.auth.login.TokenLoginUseCase
import app.auth.login.TokenParam
import app.network.error.ApiException2.ParseException
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.user.CreateUserUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Single

class SignInWithLineUseCase @Inject constructor(
    private val getLineAccessTokenAndUidUseCase: LineLoginResultUseCase,
    private val loginFireBaseUsingCustomTokenUseCase: TokenLoginUseCase,
    private val userRepository: UserRepository,
    private val getUserFromLineUserDataUseCase: GetUserFromLineUseCase,
    private val createUserOnRemoteAlongWithUploadImage: CreateUserUseCase
) : SingleUseCase<SignInParam, Boolean>() {

    override fun buildUseCase(param: SignInParam): Single<out Boolean> {
        return getLineAccessTokenAndUidUseCase.execute(param.intent)
            .flatMap { result ->
                userRepository.getFirebaseCustomToken(LineAccessTokenAndLineUID(result.mLineAccessToken, result.mUid))
            }
            .flatMap { firebaseToken ->
                loginFireBaseUsingCustomTokenUseCase.execute(TokenParam(firebaseToken))
            }
            .flatMap {
                // The sign-in result itself is not used; this step only runs once the sign-in has
                // succeeded.
                userRepository.getUserFromRemote()
            }
            .flatMap { res ->
                when {
                    // The user counts as existing only when success is true and userRaw is
                    // non-null; otherwise it is treated as new and created.
                    res.success && res.userRaw != null -> Single.just(UserWithFirstTimeFlag(res.userRaw, false))
                    else -> when (param.intent) {
                        null -> Single.error(ParseException)
                        else -> getUserFromLineUserDataUseCase.execute(LineLoginIntentParam(param.intent))
                            .flatMap { user ->
                                createUserOnRemoteAlongWithUploadImage.execute(user)
                            }.map { user ->
                                UserWithFirstTimeFlag(user, true)
                            }
                    }
                }
            }
            .flatMap { result ->
                userRepository
                    .saveUserOnLocal(result.userRaw)
                    .map { result.firstTime }
            }
    }
}
