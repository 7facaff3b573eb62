/*
 * Serves as an RxJava Function that turns a ResponseBaseAPI into a CompletableSource, leaving the
 * outcome wholly to the response's handleByCompletable.
 */
package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.base.ResponseBaseAPI

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Map from [ResponseBaseAPI] to [Completable]
 * */
object CancelOtMapper : Function<ResponseBaseAPI, CompletableSource> {
    override fun apply(it: ResponseBaseAPI): CompletableSource {
        return it.handleByCompletable()
    }
}
