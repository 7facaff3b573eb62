/*
 * Creates a user account by passing the email and password input straight to UserRepository;
 * unlike the login use cases, it composes no error mappers of its own.
 */
package app.auth.login

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Single

class RegisterUseCase @Inject constructor(
    private val userRepository: UserRepository
) : SingleUseCase<RegisterUseCase.RegisterInput, AuthResult>() {
    override fun buildUseCase(param: RegisterInput): Single<out AuthResult> {
        return userRepository.createUserWithEmailAndPassword(param)
    }

    data class RegisterInput(val email: String, val password: String)

}
