/*
 * A stateless RxJava Function whose apply returns the CompletableSource produced by the
 * ResponseBaseAPI's own handleByCompletable, adding no logic of its own.
 */
package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.base.ResponseBaseAPI

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Map from [ResponseBaseAPI] to [Completable]
 * */
object CancelWorkLeaveMapper : Function<ResponseBaseAPI, CompletableSource> {
    override fun apply(t: ResponseBaseAPI): CompletableSource {
        return t.handleByCompletable()
    }
}
