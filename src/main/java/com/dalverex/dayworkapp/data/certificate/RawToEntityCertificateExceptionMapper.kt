/*
 * Converts a pair of error message and error code into an ApiException2, as an Rx Function.
 */
package com.dalverex.dayworkapp.data.certificate

import javax.inject.Inject
import app.network.error.ApiException2

import io.reactivex.functions.Function

/**
 * Maps a message and optional error code from the certificate endpoint to an ApiException2.
 */
class RawToEntityCertificateExceptionMapper @Inject constructor() : Function<Pair<String?, Int?>, ApiException2>{

    override fun apply(error: Pair<String?, Int?>): ApiException2 {

        val errorMessage = error.first

        // Codes 8001 to 8003 map to fixed request exceptions that drop the message. Any other
        // code, null included, yields an UnhandledApiException that carries the message, which may
        // itself be null.
        return when (error.second) {

            8001 -> ApiException2.RequestException.MethodNotAllowedException
            8002 -> ApiException2.RequestException.MalformedRequestException
            8003 -> ApiException2.RequestException.PayloadTooLargeException

            else -> ApiException2.UnhandledApiException(errorMessage)
        }
    }
}
