/*
 * Turns nullable login credentials into a LoginInput, or fails the Single with an
 * UnexpectedException carrying the field-empty message. Null and empty fields get the same
 * message.
 */
package app.auth.flow

import javax.inject.Inject
import app.validation.ValidationMessages
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class LoginValidationUseCase @Inject constructor(
    private val loginAndRegisterMessageProvider: ValidationMessages
) : SingleUseCase<LoginCredentials, LoginInput>() {

    override fun buildUseCase(param: LoginCredentials) = Single.create<LoginInput> { emitter ->

        fun onError(message: String) {
            emitter.onError(ApiException2.UnexpectedException(message))
        }

        if (param.email != null && param.password != null) {
            if (param.email == "" || param.password == "") {
                onError(loginAndRegisterMessageProvider.onFieldEmptyMessage())
                // Returning ends the lambda, so onSuccess is never called after onError on the
                // same emitter.
                return@create
            }
            emitter.onSuccess(LoginInput(param.email, param.password))
        } else {
            onError(loginAndRegisterMessageProvider.onFieldEmptyMessage())
        }
    }
}
