/*
 * Checks an email address as a Completable. It completes when the address passes the Apache
 * Commons EmailValidator, or when it is null and null is allowed. Otherwise it fails with an
 * ApiException2.UnexpectedException carrying the provider's invalid-email message.
 */
package app.resetpassword

import javax.inject.Inject
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable
import org.apache.commons.validator.routines.EmailValidator

class ValidateEmailUseCase @Inject constructor(private val emailValidator: EmailValidator,
                           private val resetPasswordMessageProvider: ResetPasswordMessageProvider)
    : CompletableUseCase<ValidateEmailUseCase.Input>() {


    override fun buildUseCase(param: Input): Completable {
        return Completable.create {
            emitter ->
            val allowNull = param.isNullAllowed
            val e = param.email

            // A null email passes only when isNullAllowed is set; with the default false, null
            // reaches isValid, which returns false for it, so the use case errors.
            if(allowNull && e == null) {
                emitter.onComplete()
            } else {
                if(emailValidator.isValid(e)) {
                    emitter.onComplete()
                } else {
                    emitter.onError(ApiException2.UnexpectedException(resetPasswordMessageProvider.emailIsNotValid()))
                }
            }
        }
    }

    data class Input(val email: String?,
                     val isNullAllowed: Boolean = false)

}
