/*
 * Converts an error code into an ApiException2.ResponseException, as an Rx Function; the message
 * half of the pair is never read.
 */
package com.dalverex.dayworkapp.data.certificate

import javax.inject.Inject
import app.network.error.ApiException2

import io.reactivex.functions.Function

class RawToEntityFlashAIExceptionMapper @Inject constructor() : Function<Pair<String?, Int?>, ApiException2> {

    override fun apply(input: Pair<String?, Int?>): ApiException2 {
        // Codes 1001 to 1005 each pick one response exception. Any other code, null included,
        // falls back to ResponseParseException.
        return when (input.second) {
            1001 -> ApiException2.ResponseException.EmptyResponseException
            1002 -> ApiException2.ResponseException.InvalidResponseException
            1003 -> ApiException2.ResponseException.MissingFieldException
            1004 -> ApiException2.ResponseException.UnknownResponseException
            1005 -> ApiException2.ResponseException.ResponseTooLargeException
            else -> ApiException2.ResponseException.ResponseParseException
        }
    }
}
