/*
 * Turns an API error, given as a (message, code) pair, into an ApiException2. Any code other than
 * 3003, null included, becomes an UnhandledApiException that carries both values.
 */
package com.dalverex.dayworkapp.data.user

import javax.inject.Inject
import app.network.error.ApiException2

import io.reactivex.functions.Function

class RawToEntityUserExceptionMapper @Inject constructor() : Function<Pair<String?, Int?>, ApiException2> {

    override fun apply(register: Pair<String?, Int?>): ApiException2 {
        // Error code 3003 means the user has to log in again
        return when(register.second){
            3003 -> ApiException2.AuthException.LoginRequiredException
            else -> ApiException2.UnhandledApiException(register.first,register.second)
        }
    }
}
