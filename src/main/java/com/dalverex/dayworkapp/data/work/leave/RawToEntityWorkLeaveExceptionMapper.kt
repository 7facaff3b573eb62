/*
 * Turns a raw pair of text and numeric code into an ApiException2. Code 9002 becomes the
 * maintenance-window exception. Any other code, null included, becomes an unhandled exception that
 * carries both values.
 */
package com.dalverex.dayworkapp.data.work.leave

import javax.inject.Inject
import app.network.error.ApiException2
import io.reactivex.functions.Function

class RawToEntityWorkLeaveExceptionMapper @Inject constructor() :
    Function<Pair<String?, Int?>, ApiException2> {
    override fun apply(raw: Pair<String?, Int?>): ApiException2 {
        val (_, code) = raw
        return when (code) {
            9002 -> ApiException2.MaintenanceException.MaintenanceWindowException
            else -> ApiException2.UnhandledApiException(raw.first, raw.second)
        }
    }
}
