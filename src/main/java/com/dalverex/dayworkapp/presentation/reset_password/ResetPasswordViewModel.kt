/*
 * Validates an email address, then asks the reset use case to send the reset. Each step's progress
 * and failures go through the base view model's message helpers, and the final success text is
 * posted to successState.
 */
package com.dalverex.dayworkapp.presentation.reset_password

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.resetpassword.ResetPasswordMessageProvider
import app.resetpassword.ValidateEmailUseCase
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.user.ResetPasswordUseCase
import io.reactivex.Completable
import io.reactivex.rxkotlin.plusAssign

class ResetPasswordViewModel @Inject constructor(
    private val resetPasswordMessageProvider: ResetPasswordMessageProvider,
    private val emailValidateUseCase: ValidateEmailUseCase,
    private val resetUserPasswordUseCase: ResetPasswordUseCase
) : BaseViewModel() {

    val successState = MutableLiveData<String>()
    val errorState = MutableLiveData<String>()

    // Validates the address first, then sends the reset request and posts the success message.
    fun submitEmail(email: String) {
        // If validation fails, doOnError reports it and the error passes through andThen, so the
        // reset request is never subscribed.
        disposables += emailValidateUseCase.execute(ValidateEmailUseCase.Input(email))
            .doOnError {
                handleError(
                    it
                )
            }.andThen(
                requestPasswordReset(email)
            ).subscribe({
                // The empty error handler is there because both stages already report failures in
                // doOnError.
                successState.postValue(resetPasswordMessageProvider.onSentComplete())
            }, { })
    }

    /**
     * The Completable is built at once but does nothing until subscribed, so the "sending" message
     * is posted only after validation completes.
     */
    private fun requestPasswordReset(email: String): Completable {
        return resetUserPasswordUseCase.execute(email)
            .doOnSubscribe { postMessage(resetPasswordMessageProvider.onSendingRequest()) }
            .doOnComplete { postDone() }
            .doOnError { handleError(it) }
    }
}
