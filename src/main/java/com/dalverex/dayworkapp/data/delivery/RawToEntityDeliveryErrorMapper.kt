/*
 * Turns a server error, given as a message and code pair, into an ApiException2 through the RxJava
 * Function interface. Codes 1001 through 1006 each pick one fixed connection failure, used without
 * construction and without the message; every other code, including null, becomes an
 * UnhandledApiException.
 */
package com.dalverex.dayworkapp.data.delivery

import javax.inject.Inject
import app.network.error.ApiException2
import app.network.error.ApiException2.ConnectionException.ConnectionAbortedException
import app.network.error.ApiException2.ConnectionException.ConnectionRefusedException
import app.network.error.ApiException2.ConnectionException.ConnectionResetException
import app.network.error.ApiException2.ConnectionException.DnsFailureException
import app.network.error.ApiException2.ConnectionException.SocketTimeoutException2
import app.network.error.ApiException2.ConnectionException.SslFailureException
import app.network.error.ApiException2.UnhandledApiException
import io.reactivex.functions.Function

class RawToEntityDeliveryErrorMapper @Inject constructor() : Function<Pair<String?, Int?>, ApiException2> {

    // Maps the server's error code (second) to a known error; any other code keeps message and code.
    override fun apply(raw: Pair<String?, Int?>): ApiException2 =
        when (raw.second) {
            // Example: ("x", 1004) gives SocketTimeoutException2 and drops "x"; ("x", 42) gives
            // UnhandledApiException("x", 42); (null, null) also takes the else branch.
            1001 -> ConnectionRefusedException
            1002 -> ConnectionResetException
            1003 -> ConnectionAbortedException
            1004 -> SocketTimeoutException2
            1005 -> DnsFailureException
            1006 -> SslFailureException
            else -> UnhandledApiException(raw.first, raw.second)
        }

}
