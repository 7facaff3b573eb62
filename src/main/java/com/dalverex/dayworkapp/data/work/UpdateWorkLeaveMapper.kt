/*
 * Singleton RxJava Function that passes a ResponseBaseAPI through handleByCompletable and returns
 * the resulting Completable unchanged.
 */
package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.base.ResponseBaseAPI

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object UpdateWorkLeaveMapper : Function<ResponseBaseAPI, CompletableSource> {
    override fun apply(t: ResponseBaseAPI): CompletableSource {
        return t.handleByCompletable()
    }
}
