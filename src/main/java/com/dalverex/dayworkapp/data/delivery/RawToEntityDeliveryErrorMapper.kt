package com.dalverex.dayworkapp.data.delivery

import app.core.shared.domain.error.ApiException
import app.core.shared.domain.error.ApiException.DeliveryError.ConnectionAbortedException
import app.core.shared.domain.error.ApiException.DeliveryError.ConnectionRefusedException
import app.core.shared.domain.error.ApiException.DeliveryError.ConnectionResetException
import app.core.shared.domain.error.ApiException.DeliveryError.DnsFailureException
import app.core.shared.domain.error.ApiException.DeliveryError.SocketTimeoutException2
import app.core.shared.domain.error.ApiException.DeliveryError.SslFailureException
import app.core.shared.domain.error.ApiException.UnhandledApiException
import i.a.g0.j_2

/**
 * Turns a message/code pair into an ApiException; only codes 1001 to 1006 get a fixed type.
 */
class RawToEntityDeliveryErrorMapper : j_2<Pair<String?, Int?>, ApiException> {

    // Maps the server's error code (second) to a known error; any other code keeps message and code.
    override fun apply(raw: Pair<String?, Int?>): ApiException =
        when (raw.second) {
            // These types carry no message, so the server text is dropped for known codes; a null
            // code falls through to UnhandledApiException.
            1001 -> ConnectionRefusedException
            1002 -> ConnectionResetException
            1003 -> ConnectionAbortedException
            1004 -> SocketTimeoutException2
            1005 -> DnsFailureException
            1006 -> SslFailureException
            else -> UnhandledApiException(raw.first, raw.second)
        }

}
