package com.dalverex.dayworkapp.data.certificate

import app.network.error.ApiException

import io.reactivex.functions.Function

/**
 * Maps a message and optional error code from the certificate endpoint to an ApiException.
 */
class RawToEntityCertificateExceptionMapper : Function<Pair<String?, Int?>, ApiException>{

    override fun apply(error: Pair<String?, Int?>): ApiException {

        val errorMessage = error.first

        // A null or unlisted code falls through to UnhandledApiException, which keeps the server
        // message; the three known codes drop it.
        return when (error.second) {

            8001 -> ApiException.RequestException.MethodNotAllowedException
            8002 -> ApiException.RequestException.MalformedRequestException
            8003 -> ApiException.RequestException.PayloadTooLargeException

            else -> ApiException.UnhandledApiException(errorMessage)
        }
    }
}
