/*
 * Checks registration form values in a fixed order. It emits the email and password as an Output,
 * or fails the Single with the first matching message from ValidationMessages. Null fields and
 * empty strings share the field-empty message. Match, length and terms are checked only when all
 * three fields are present.
 */
package app.auth.flow

import javax.inject.Inject
import app.validation.ValidationMessages
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class RegisterValidationUseCase @Inject constructor(
    private val loginAndRegisterMessageProvider: ValidationMessages
) : SingleUseCase<RegisterValidationUseCase.Input, RegisterValidationUseCase.Output>() {

    override fun buildUseCase(param: Input) = Single.create<Output> { emitter ->

        fun onError(message: String) {
            emitter.onError(ApiException2.UnexpectedException(message))
        }

        if (param.email != null && param.password != null && param.confirmPassword != null) {
            if (param.email == "" || param.password == "" || param.confirmPassword == "") {
                onError(loginAndRegisterMessageProvider.onFieldEmptyMessage())
                // Each return@create ends the lambda after one error, so the emitter receives only
                // one call.
                return@create
            }

            // Mismatch is checked before length, so "abc" against "abd" reports the mismatch
            // rather than the short password.
            if (param.password != param.confirmPassword) {
                onError(loginAndRegisterMessageProvider.onPasswordNotMatched())
                return@create
            }

            // Length counts characters. "abcde" (5) fails and "abcdef" (6) passes. Terms
            // acceptance is checked only after this.
            if (param.password.length < 6) {
                onError(loginAndRegisterMessageProvider.passwordMustBeAtLeast6())
                return@create
            }

            if (!param.isAcceptedTerms) {
                onError(loginAndRegisterMessageProvider.pleaseAcceptTerms())
                return@create
            }

            emitter.onSuccess(Output(param.email, param.password))
        } else {
           onError(loginAndRegisterMessageProvider.onFieldEmptyMessage())
        }
    }

    data class Input(
        val isAcceptedTerms: Boolean,
        val email: String?,
        val password: String?,
        val confirmPassword: String?
    )

    data class Output(
        val email: String,
        val password: String
    )
}
