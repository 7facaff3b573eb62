package com.dalverex.dayworkapp.data.certificate

import app.network.error.ApiException

import io.reactivex.functions.Function

class RawToEntityFlashAIExceptionMapper : Function<Pair<String?, Int?>, ApiException> {

    /**
     * Unlike the certificate mapper, the message in input.first is never used.
     */
    override fun apply(input: Pair<String?, Int?>): ApiException {
        // Any code outside 1001 to 1005, including a null code, is reported as a parse failure, so
        // a new server code is silent until listed here.
        return when (input.second) {
            1001 -> ApiException.ResponseException.EmptyResponseException
            1002 -> ApiException.ResponseException.InvalidResponseException
            1003 -> ApiException.ResponseException.MissingFieldException
            1004 -> ApiException.ResponseException.UnknownResponseException
            1005 -> ApiException.ResponseException.ResponseTooLargeException
            else -> ApiException.ResponseException.ResponseParseException
        }
    }
}
