/*
 * Handles the welcome screen's Facebook, Google and Line sign-ins, which share one reactive flow.
 * Each login passes the provider's callback data to its use case and observes the Boolean result
 * on the main scheduler. It calls postMessage with the logging-in label on subscribe and postDone
 * on success. The result is mapped to a state in loginState. On error, the error view state is
 * set, local data is cleared only if a user session exists, and the provider's root session is
 * logged out. Every subscription is added to the inherited disposables.
 */
package com.dalverex.dayworkapp.presentation.welcome

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.theme.logoutFromRootSession
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import app.account.usecase.ClearLocalDataUseCase
import app.account.usecase.LanguageProvider
import app.auth.line.SignInParam
import app.auth.line.SignInWithLineUseCase
import app.login.facebook.FacebookLoginParams
import app.login.facebook.FacebookLoginUseCase
import app.login.google.LoginIntent
import app.login.google.LoginWithGoogleUseCase
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

/**
 * View model for the welcome screen's Facebook, Google and Line logins.
 * **/
class WelcomeViewModel @Inject constructor(
    private val context: Context,
    private val schedulerProvider: SchedulerProvider,

    private val handleLoginFacebookUseCase: FacebookLoginUseCase,
    private val handleLoginGoogleUseCase: LoginWithGoogleUseCase,
    private val handleLoginLineUseCase: SignInWithLineUseCase,

    private val languageProvider: LanguageProvider,

    private val logoutTasksUseCase: ClearLocalDataUseCase
    ) : BaseViewModel() {

    /**
     * Holds IdleState when the login result asks for data confirmation and LoginSuccessState
     * otherwise. It is written through value, which LiveData only accepts on the main thread.
     */
    val loginState = MutableLiveData<LoginState>()

    /**
     * toUpperCase() with no argument uses the device's default locale.
     */
    fun getAppLanguageUpper() = languageProvider.getAppLanguage().toUpperCase()

    fun loginWithFacebook(result: LoginResult?, error: FacebookException?, isCancelled: Boolean) {
        // The observeOn(main) step is what lets the success branch assign loginState.value
        // directly. Without it, the assignment could run off the main thread and throw.
        disposables += handleLoginFacebookUseCase
            .execute(FacebookLoginParams(result, error, isCancelled))
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { postMessage(context.getString(R.string.label_logging_in)) }
            .doOnSuccess { postDone() }
            .subscribe({ shouldConfirmData ->
                Timber.d("Login success using Facebook account successfully. Should confirm data: $shouldConfirmData")
                // True maps to IdleState rather than success. For example, a true result leaves
                // loginState at IdleState.
                if (shouldConfirmData) {
                    loginState.value = IdleState
                } else {
                    loginState.value = LoginSuccessState
                }
            }, {
                setErrorViewState(it)

                // Both callbacks are empty, so the error path ignores whether local data was
                // actually cleared.
                logoutWithCallbacks(
                    onSuccess = {},
                    onFailure = {}
                )

                // This is called right after logoutWithCallbacks returns. It is not chained to
                // that method's callbacks or to the clearing use case.
                context.logoutFromRootSession(LoginMethod.FACEBOOK)
            })
    }

    /**
     * Same flow as loginWithFacebook, driven by a possibly null activity result Intent.
     */
    fun loginWithGoogle(data: Intent?) {
        disposables += handleLoginGoogleUseCase
            .execute(LoginIntent(data))
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { postMessage(context.getString(R.string.label_logging_in)) }
            .doOnSuccess { postDone() }
            .subscribe({ shouldConfirmData ->
                Timber.d("Login success using Google account successfully. Should confirm data: $shouldConfirmData")
                if (shouldConfirmData) {
                    loginState.value = IdleState
                } else {
                    loginState.value = LoginSuccessState
                }
            }, {
                setErrorViewState(it)

                logoutWithCallbacks(
                    onSuccess = {},
                    onFailure = {}
                )

                context.logoutFromRootSession(LoginMethod.GOOGLE)
            })
    }

    /**
     * Same flow as the other logins, wrapping the possibly null Intent in SignInParam.
     */
    fun loginWithLine(data: Intent?) {
        disposables += handleLoginLineUseCase
            .execute(SignInParam(data))
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { postMessage(context.getString(R.string.label_logging_in)) }
            .doOnSuccess { postDone() }
            .subscribe({ shouldConfirmData ->
                Timber.d("Login success using Line account successfully. Should confirm data: $shouldConfirmData")
                if (shouldConfirmData) {
                    loginState.value = IdleState
                } else {
                    loginState.value = LoginSuccessState
                }
            }, {
                setErrorViewState(it)

                logoutWithCallbacks(
                    onSuccess = {},
                    onFailure = {}
                )

                context.logoutFromRootSession(LoginMethod.LINE)
            })
    }

    /**
     * onSuccess runs only after the clearing use case succeeds. onFailure runs only when
     * checkUserSession finds no session. If clearing fails, the error goes to setErrorViewState
     * and neither callback runs. There is no observeOn here, so the callbacks run on whatever
     * thread the use case emits on.
     */
    private fun logoutWithCallbacks(onSuccess: () -> Unit, onFailure: () -> Unit) {
        checkUserSession(
            ifFound = {
                disposables += logoutTasksUseCase
                    .execute(Placeholder())
                    .doOnSubscribe { postLoading() }
                    .doOnSuccess { postDone() }
                    .subscribe({
                        Timber.d("Completed running log-out tasks.")

                        onSuccess()
                    }, ::setErrorViewState)
            },
            ifNotFound = { onFailure() }
        )
    }
}
