/*
 * Registers a new account with email and password, then turns the signed-in Firebase user into a
 * UserRaw record that is saved remotely first and locally second. Each step runs only after the
 * previous Single succeeds. Any error ends the chain and emits no Placeholder.
 */
package app.auth.flow

import javax.inject.Inject
import android.os.Build
import app.auth.login.RegisterUseCase
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.user.UserRaw
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider
import com.dalverex.dayworkapp.domain.user.UserRepository

class CreateUserUseCase @Inject constructor(
    private val fireBaseUserProvider: FireBaseUserProvider,
    private val createUserFireBaseUsingEmailPasswordUseCase: RegisterUseCase,
    private val userRepository: UserRepository
) : SingleUseCase<CreateUserUseCase.Input, Placeholder>() {

    override fun buildUseCase(param: Input) =
        createUserFireBaseUsingEmailPasswordUseCase.execute(RegisterUseCase.RegisterInput(param.email, param.password))
            .map {
                // Reads the UID only after registration completes. A missing current user fails
                // the Single here, before any remote or local write.
                val firebaseUserId = fireBaseUserProvider.getFireBaseUser()?.uid
                    ?: throw ApiException2.UnexpectedException("Firebase UID not present!")
                firebaseUserId
            }.flatMap { firebaseUserId ->
                val getVersionCode = try {
                    // The SDK level becomes a string such as "33". If reading it throws, the
                    // warning is logged and the record is built with an empty version.
                    Build.VERSION.SDK_INT.toString()
                } catch (e: Exception) {
                    timber.log.Timber.w("Cannot get sdk version: ${e.message}")
                    ""
                }
                val user = UserRaw(
                    user_id = firebaseUserId,
                    email = param.email,
                    otp_verified = false,
                    android = true,
                    fcm_token = "",
                    android_version = getVersionCode
                   )
                // The same record sent to the remote is then saved locally. The remote call's own
                // result value is discarded.
                userRepository.createUserOnRemote(user)
                    .map { user }
            }
            .flatMap { user ->
                userRepository.saveUserOnLocal(user).map { Placeholder() }
            }



    data class Input(
        val email: String,
        val password: String
    )
}
