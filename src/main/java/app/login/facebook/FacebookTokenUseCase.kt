/*
 * Turns a Facebook login outcome into its access token string or into a typed error; errors then
 * pass through the shared mapSingleNetworkErrors transformer.
 */
package app.login.facebook

import javax.inject.Inject
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import io.reactivex.Single

class FacebookTokenUseCase @Inject constructor() : SingleUseCase<FacebookTokenParams, String>() {

    override fun buildUseCase(param: FacebookTokenParams): Single<out String> {
        return Single
            .create<String> { emitter ->
                val token = param.loginResult?.accessToken?.token
                val isCancelled = param.cancelled
                val exception = param.exception
                // Order matters. A present token wins even if cancelled or an exception is also
                // set. Cancellation is reported as TimeoutException2. An exception whose message
                // contains CONNECTION_FAILURE becomes HttpUnauthorizedException, and other
                // exceptions pass through unchanged. No token, no cancellation and no exception
                // yields UnexpectedException.
                when {
                    token != null -> emitter.onSuccess(token)
                    isCancelled ->
                        emitter.onError(ApiException2.TimeoutException2)
                    exception != null ->
                        if (exception.message?.contains("CONNECTION_FAILURE") == true)
                            emitter.onError(ApiException2.HttpException2.HttpUnauthorizedException)
                        else
                            emitter.onError(exception)
                    else ->
                        emitter.onError(ApiException2.UnexpectedException("Unknown Error"))
                }
            }
            .compose(mapSingleNetworkErrors())
    }

}
