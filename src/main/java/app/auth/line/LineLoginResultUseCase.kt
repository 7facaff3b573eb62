/*
 * Turns the Intent returned by the LINE login screen into the LINE access token and LINE user id,
 * which SignInWithLineUseCase exchanges for a Firebase custom token. A null Intent fails with
 * ParseException, and so does a successful login that lacks a token or a profile id. Every other
 * response code is mapped to one of the ApiException2 errors.
 */
package app.auth.line

import javax.inject.Inject
import android.content.Intent
import app.network.error.ApiException2
import app.network.error.ApiException2.ParseException
import app.network.error.ApiException2.TimeoutException2
import app.network.error.ApiException2.UnexpectedException
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginApi
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import io.reactivex.Single

class LineLoginResultUseCase @Inject constructor() : SingleUseCase<Intent?, LineAccessTokenAndUid>() {

    override fun buildUseCase(param: Intent?): Single<out LineAccessTokenAndUid> {
        return Single.create<LineAccessTokenAndUid> { emitter ->
            when {
                // tryOnError is used throughout so that an error arriving after the subscriber has
                // disposed is dropped instead of going to RxJava's global error handler.
                param == null -> emitter.tryOnError(ParseException)
                else -> {
                    val result = LineLoginApi.getLoginResultFromIntent(param)
                    when (result.responseCode) {
                        LineApiResponseCode.SUCCESS -> {
                            try {
                                // Both values are read through safe calls because the credential
                                // and the profile may be absent even when the response code is
                                // SUCCESS.
                                val accessToken = result.lineCredential?.accessToken?.tokenString
                                val uid = result.getLineProfile()?.userId

                                when {
                                    accessToken == null || uid == null -> emitter.tryOnError(ParseException)
                                    else -> emitter.onSuccess(LineAccessTokenAndUid(accessToken, uid))
                                }
                            } catch (e: Throwable) {
                                emitter.tryOnError(UnexpectedException(e.message))
                            }
                        }
                        // A user cancel and an authentication agent error both surface as
                        // TimeoutException2, and a network error surfaces as
                        // HttpForbiddenException, so callers cannot tell a cancel from an agent
                        // error by type.
                        LineApiResponseCode.CANCEL, LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> emitter.tryOnError(TimeoutException2)
                        LineApiResponseCode.NETWORK_ERROR -> emitter.tryOnError(ApiException2.HttpException2.HttpForbiddenException)
                        else -> emitter.tryOnError(UnexpectedException(result.errorData.message))
                    }
                }
            }
        }.compose(mapSingleNetworkErrors())
    }
}
