/*
 * Reads the Google sign-in result from the intent and emits the account's ID token, or an error.
 * Google status codes are translated into the app's ApiException2 types. Errors are sent with
 * tryOnError, which drops an error instead of reporting it globally if the subscriber has already
 * disposed. Errors here are not passed through mapSingleNetworkErrors.
 */
package app.login.google

import javax.inject.Inject
import app.account.usecase.ErrorMessageProvider
import app.network.error.ApiException2
import app.network.error.ApiException2.HttpException2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Gets Google authentication result object from intent and processes it
 * to extract the ID token or dispatches Errors.
 */
class GoogleTokenUseCase @Inject constructor(mGeneralMessage: ErrorMessageProvider) :
    SingleUseCase<SignInIntent, String>() {

    override fun buildUseCase(param: SignInIntent): Single<out String> {
        return Single.create { emitter: SingleEmitter<String> ->
            try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(param.intent)
                // getResult throws ApiException when the task failed with a status; the catch
                // below maps that status.
                val account = task?.getResult(ApiException::class.java)
                if (account?.idToken != null) {
                    emitter.onSuccess(account?.idToken!!)
                } else {
                    // A result without an ID token reports the task's own exception if it has one,
                    // else ParseException.
                    emitter.tryOnError(task.exception ?: ApiException2.ParseException)
                }
            } catch (e: ApiException) {

                // In-progress and failed sign-ins become UnexpectedException carrying the message,
                // a cancel becomes CancelledException, a network error becomes
                // HttpForbiddenException, and any other status is passed on unchanged. Exceptions
                // other than ApiException are not caught here and reach onError through
                // Single.create.
                when (e.statusCode) {
                    GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS -> {
                        emitter.tryOnError(
                            ApiException2.UnexpectedException(
                                "Failed on signing in with Google account: " + e.message
                            )
                        )
                    }
                    GoogleSignInStatusCodes.SIGN_IN_FAILED -> {
                        emitter.tryOnError(
                            ApiException2.UnexpectedException(
                                "Failed on signing in with Google account: " + e.message
                            )
                        )
                    }
                    GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                        emitter.tryOnError(ApiException2.CancelledException)
                    }
                    CommonStatusCodes.NETWORK_ERROR -> {
                        emitter.tryOnError(HttpException2.HttpForbiddenException)
                    }
                    else -> {
                        emitter.tryOnError(e)
                    }
                }
            }
        }
    }
}
