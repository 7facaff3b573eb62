package com.dalverex.dayworkapp.data.work

import app.network.error.ApiException
import io.reactivex.functions.Function

class RawToEntityJobExceptionMapper:
    Function<Pair<String?, Int?>, ApiException> {

    // Maps the server's error code to the matching sync exception
    override fun apply(raw: Pair<String?, Int?>): ApiException {
        // Keyed on the numeric error code only; the string code is kept just for the unhandled
        // case, and a null code always ends up unhandled.
        return when (raw.second) {
            // Several distinct server codes collapse into the same conflict exception.
            1001,
            1002,
            1004,
            1005,
            1007,
            1009 ->
                ApiException.SyncException.SyncConflictException
            1003 ->
                ApiException.SyncException.SyncAbortedException
            1006 ->
                ApiException.SyncException.SyncFailedException
            1008 ->
                ApiException.SyncException.SyncPendingException
            1014 ->
                ApiException.SyncException.SyncIncompleteException
            4001 ->
                ApiException.SyncException.SyncTimeoutException
            else -> ApiException.UnhandledApiException(error = raw.second, code = raw.first)
        }
    }
}
