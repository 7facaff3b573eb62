/*
 * Stateless RxJava Function that ends a ResponseBaseAPI stream as a Completable, whose success or
 * error is whatever handleByCompletable yields.
 */
package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.base.ResponseBaseAPI

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Map from [ResponseBaseAPI] to [Completable]
 * */
object CreateWorkLeaveMapper : Function<ResponseBaseAPI, CompletableSource> {
    override fun apply(it: ResponseBaseAPI): CompletableSource {
        return it.handleByCompletable()
    }
}
