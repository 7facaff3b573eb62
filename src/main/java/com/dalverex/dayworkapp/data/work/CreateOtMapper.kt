/*
 * Converts a ResponseBaseAPI into a CompletableSource for chains such as flatMapCompletable; as a
 * singleton object it holds no state.
 */
package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.base.ResponseBaseAPI

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Map from [ResponseBaseAPI] to [Completable]
 * */
object CreateOtMapper : Function<ResponseBaseAPI, CompletableSource> {
    override fun apply(it: ResponseBaseAPI): CompletableSource {
        return it.handleByCompletable()
    }
}
