/*
 * Runs sign-up as one Rx chain: the four inputs go through RegisterValidationUseCase, and its
 * output feeds CreateUserUseCase. Success sets loginState to IdleState, which the fragment turns
 * into navigation. Any failure from either step posts an error state, starts clearing local data,
 * and logs the email-password session out. Subscriptions are added to disposables.
 */
package com.dalverex.dayworkapp.presentation.welcome

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.auth.flow.CreateUserUseCase
import app.auth.flow.RegisterValidationUseCase
import app.account.usecase.ClearLocalDataUseCase
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.theme.logoutFromRootSession
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.R
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class RegisterEmailViewModel @Inject constructor(
    private val context: Context,
    private val schedulerProvider: SchedulerProvider,
    private val handleCreateEmailPasswordUseCase: CreateUserUseCase,
    private val validateInputCreateUsingEmailPasswordUseCase: RegisterValidationUseCase,
    private val logoutTasksUseCase: ClearLocalDataUseCase
) : BaseViewModel() {

    private val _loginState = MutableLiveData<LoginState>()

    val loginState: MutableLiveData<LoginState>
        get() = _loginState

    fun submitRegistration(
        isAccepted: Boolean,
        email: String,
        password: String,
        confirmPassword: String
    ) {
        // The create call uses the email and password from the validation output, not the raw
        // arguments. A validation failure skips creation and goes straight to the error handler.
        validateInputCreateUsingEmailPasswordUseCase.execute(
            RegisterValidationUseCase.Input(isAccepted, email, password, confirmPassword)
        ).flatMap { output ->
            handleCreateEmailPasswordUseCase.execute(
                CreateUserUseCase.Input(output.email, output.password)
            )
                .observeOn(schedulerProvider.main())
                .doOnSubscribe { postMessage(context.getString(R.string.label_creating_account)) }
                .doOnSuccess { postDone() }
        }.subscribe(
            { _loginState.value = IdleState },
            {
                // Error recovery order: show the error, start the local-data cleanup with no-op
                // callbacks, then log out of the root session for the email-password method.
                setErrorViewState(it)
                runLogoutTasks({}, {})
                context.logoutFromRootSession(LoginMethod.EMAIL_PASSWORD)
            }
        ).addTo(disposables)
    }

    private fun runLogoutTasks(onSuccess: () -> Unit, onError: () -> Unit) {
        // checkUserSession chooses between the two lambdas. The first runs the cleanup use case,
        // and the second only forwards to onError. A failure of the cleanup itself goes to
        // setErrorViewState, not onError.
        checkUserSession({
            logoutTasksUseCase.execute(Placeholder())
                .doOnSubscribe { postMessage() }
                .doOnSuccess { postDone() }
                .subscribe({
                    timber.log.Timber.d("Completed running log-out tasks.")
                    onSuccess()
                }, ::setErrorViewState)
                .addTo(disposables)
        }, { onError() })
    }
}
