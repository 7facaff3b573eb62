package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.check_in_out.ResponseSendMoreDetail

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Completes whatever the response holds, so no server-side error in it reaches the caller.
 */
object FullTimeSendMoreDetailMapper : Function<ResponseSendMoreDetail, CompletableSource> {
    override fun apply(it: ResponseSendMoreDetail): CompletableSource {
        return Completable.complete()
    }
}
