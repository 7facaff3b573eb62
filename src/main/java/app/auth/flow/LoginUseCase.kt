/*
 * Signs in with email and password, fetches the user record from the remote repository, and caches
 * its userRaw locally. It emits a Placeholder once all three steps succeed. The steps run strictly
 * in sequence, so a failed sign-in or fetch skips the local save.
 */
package app.auth.flow

import javax.inject.Inject
import app.auth.login.EmailLoginUseCase
import app.auth.login.EmailPasswordParam
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository

class LoginUseCase @Inject constructor(
    private val loginFireBaseUsingEmailPassword: EmailLoginUseCase,
    private val userRepository: UserRepository
) : SingleUseCase<LoginInput, Placeholder>() {

    override fun buildUseCase(param: LoginInput) =
        loginFireBaseUsingEmailPassword.execute(EmailPasswordParam(param.email, param.password))
            .flatMap {
                // The sign-in result value is not used. Only its success gates the remote fetch.
                userRepository.getUserFromRemote()
            }
            .flatMap { userResponse ->
                userRepository.saveUserOnLocal(userResponse.userRaw)
                    .map {
                        Placeholder()
                    }
            }
}
