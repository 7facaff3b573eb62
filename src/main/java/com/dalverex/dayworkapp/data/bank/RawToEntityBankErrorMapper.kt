/*
 * RxJava Function that turns a (message, code) pair into an ApiException2. It maps only code 6003
 * to the RateLimitExceededException value.
 */
package com.dalverex.dayworkapp.data.bank

import javax.inject.Inject
import app.network.error.ApiException2
import io.reactivex.functions.Function

class RawToEntityBankErrorMapper @Inject constructor() : Function<Pair<String?, Int?>, ApiException2> {
    override fun apply(raw: Pair<String?, Int?>): ApiException2 {
        val (message, code) = raw
        // Any other code, including null, is wrapped together with its message in
        // UnhandledApiException.
        return when(code) {
            6003 -> ApiException2.RateLimitException.RateLimitExceededException
            else -> ApiException2.UnhandledApiException(message, code)
        }
    }
}
