package com.dalverex.dayworkapp.data.work.leave

import app.network.error.ApiException
import io.reactivex.functions.Function

class RawToEntityWorkLeaveExceptionMapper :
    Function<Pair<String, Int?>, ApiException> {
    /**
     * The pair is treated as message first, error code second; both are passed on unchanged when
     * the code is unrecognised.
     */
    override fun apply(raw: Pair<String, Int?>): ApiException {
        val (_, code) = raw
        return when (code) {
            // Only code 9002 maps to a specific exception; a null code falls through to the
            // unhandled case.
            9002 -> ApiException.MaintenanceException.MaintenanceWindowException
            else -> ApiException.UnhandledApiException(raw.first, raw.second)
        }
    }
}
