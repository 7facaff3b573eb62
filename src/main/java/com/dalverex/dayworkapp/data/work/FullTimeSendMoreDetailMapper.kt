package com.dalverex.dayworkapp.data.work

import app.network.error.ApiException2
import com.dalverex.dayworkapp.data.check_in_out.ResponseSendMoreDetail

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Completes when the response carries no error; otherwise it errors with the server's code and
 * message.
 */
object FullTimeSendMoreDetailMapper : Function<ResponseSendMoreDetail, CompletableSource> {
    override fun apply(it: ResponseSendMoreDetail): CompletableSource {
        return it.error?.let { error -> Completable.error(ApiException2.UnhandledApiException(error.message, error.code)) }
            ?: Completable.complete()
    }
}
