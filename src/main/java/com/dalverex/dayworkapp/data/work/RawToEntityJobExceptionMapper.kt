/*
 * Turns a server error, given as a message and a numeric code, into an ApiException2 value for the
 * caller to throw or emit; apply only returns it and never throws.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import app.network.error.ApiException2
import io.reactivex.functions.Function

class RawToEntityJobExceptionMapper @Inject constructor():
    Function<Pair<String?, Int?>, ApiException2> {

    // Maps the server's error code to the matching sync exception
    override fun apply(raw: Pair<String?, Int?>): ApiException2 {
        // Six codes share the conflict case. A null code or any unlisted code yields
        // UnhandledApiException carrying both the message and the code.
        return when (raw.second) {
            1001,
            1002,
            1004,
            1005,
            1007,
            1009 ->
                ApiException2.SyncException.SyncConflictException
            1003 ->
                ApiException2.SyncException.SyncAbortedException
            1006 ->
                ApiException2.SyncException.SyncFailedException
            1008 ->
                ApiException2.SyncException.SyncPendingException
            1014 ->
                ApiException2.SyncException.SyncIncompleteException
            4001 ->
                ApiException2.SyncException.SyncTimeoutException
            else -> ApiException2.UnhandledApiException(raw.first, raw.second)
        }
    }
}
