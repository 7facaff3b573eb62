/*
 * Converts a raw error, made of a message and a nullable server code, into an ApiException2 for
 * RxJava chains. Each of the three known withdrawal codes maps to one fixed ServerException
 * object, so the message is dropped for those codes.
 */
package com.dalverex.dayworkapp.data.point

import javax.inject.Inject
import app.network.error.ApiException2
import io.reactivex.functions.Function

class RawToEntityCoinsErrorMapper @Inject constructor() : Function<Pair<String?, Int?>, ApiException2> {
    override fun apply(raw: Pair<String?, Int?>): ApiException2 {
        return when (raw.second) {
            CoinsTransactionErrorCode.ALREADY_HAVE_REQUEST_WITHDRAW_TRANSACTION -> {
                ApiException2.ServerException.InternalServerException
            }
            CoinsTransactionErrorCode.COINS_NOT_ENOUGH_TO_WITHDRAW -> {
                ApiException2.ServerException.ServiceUnavailableException
            }
            CoinsTransactionErrorCode.COINS_WITHDRAWAL_REQUEST_NOT_FOUND -> {
                ApiException2.ServerException.GatewayTimeoutException
            }
            else -> {
                // Any other code, including null, keeps both the message and the code.
                ApiException2.UnhandledApiException(
                    raw.first,
                    raw.second
                )
            }
        }
    }
}
