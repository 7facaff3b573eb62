/*
 * Runs email and password sign-in and reports the result. login first validates the credentials
 * and only if validation succeeds runs the login use case, posting a logging-in message when that
 * step subscribes and a done signal when it succeeds. Results are delivered on the main thread:
 * success sets loginState to LoginSuccessState, while an error from either step goes to the common
 * error state, then starts clearing local data and logs out of the root session for the email
 * method.
 */
package com.dalverex.dayworkapp.presentation.welcome

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.account.usecase.ClearLocalDataUseCase
import app.auth.flow.LoginCredentials
import app.auth.flow.LoginUseCase
import app.auth.flow.LoginValidationUseCase
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.theme.logoutFromRootSession
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginViewModel @Inject constructor(
    private val mContext: Context,
    private val mHandleLoginEmailPasswordUseCase: LoginUseCase,
    private val mValidateInputLoginUsingEmailPassword: LoginValidationUseCase,
    private val logoutTasksUseCase: ClearLocalDataUseCase
) : BaseViewModel() {

    /**
     * Only LoginSuccessState is written here, through value, which is why the subscription first
     * switches to the main thread.
     */
    val loginState = MutableLiveData<LoginState>()

    fun login(email: String, password: String) {
        mValidateInputLoginUsingEmailPassword.execute(LoginCredentials(email, password))
            .flatMap { output ->
                mHandleLoginEmailPasswordUseCase.execute(output)
                    .doOnSubscribe {
                        // Tied to the login step's subscription, so the message appears only after
                        // validation has passed.
                        postMessage(mContext.getString(R.string.label_logging_in))
                    }
                    .doOnSuccess { postDone() }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    timber.log.Timber.d("Login using email password successfully.")
                    loginState.value = LoginSuccessState
                },
                { error ->
                    // Invoke common error handling code first.
                    setErrorViewState(error)

                    // Both callbacks are empty, so this caller ignores whether clearing local data
                    // finishes or fails.
                    logout({}, {})

                    // Runs immediately, without waiting for the local data clearing started just
                    // above.
                    mContext.logoutFromRootSession(LoginMethod.EMAIL_PASSWORD)
                }
            ).apply { disposables.add(this) }
    }

    /**
     * Clearing runs inside the first callback given to checkUserSession and onError inside the
     * second; its subscription joins disposables alongside the login one.
     */
    private fun logout(onSuccess: () -> Unit, onError: () -> Unit) {
        checkUserSession({
            logoutTasksUseCase.execute(Placeholder())
                .doOnSubscribe { postLoading() }
                .doOnSuccess { postDone() }
                .subscribe(
                    {
                        timber.log.Timber.d("Completed running log-out tasks.")
                        onSuccess()
                    },
                    ::setErrorViewState
                ).apply { disposables.add(this) }
        }, { onError() })
    }
}
