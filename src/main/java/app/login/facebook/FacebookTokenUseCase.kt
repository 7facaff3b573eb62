package app.login.facebook

import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import i.a.y

class FacebookTokenUseCase : SingleUseCase<FacebookTokenParams, String>() {

    override fun createSingle(param: FacebookTokenParams): y<out String> {
        return y
            .h<String> { emitter ->
                val token = param.loginResult?.accessToken?.token
                val isCancelled = param.cancelled
                val exception = param.exception
                // Order matters: a present token wins even if cancelled or exception is also set.
                when {
                    token != null -> emitter.onSuccess(token)
                    // A cancelled login is reported as a timeout error.
                    isCancelled ->
                        emitter.onError(ApiException2.TimeoutException2.instance)
                    // A failure whose message contains CONNECTION_FAILURE becomes an unauthorized
                    // error; any other exception is passed through unchanged.
                    exception != null ->
                        if (exception.message?.contains("CONNECTION_FAILURE") == true)
                            emitter.a(ApiException2.HttpException2.HttpUnauthorizedException.instance)
                        else
                            emitter.a(exception)
                    else ->
                        emitter.a(ApiException2.UnexpectedException("Unknown Error"))
                }
            }
            .d(mapSingleNetworkErrors())
    }

}
