/*
 * Reduces a ResponseGetWorkCategory to a Completable that only signals whether data arrived,
 * discarding the payload itself.
 */
package com.dalverex.dayworkapp.data.work

import app.network.error.ApiException2

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Map from [ResponseGetWorkCategory] to [Completable]
 * */
object FetchWorkCategoriesMapper : Function<ResponseGetWorkCategory, CompletableSource> {
    override fun apply(it: ResponseGetWorkCategory): CompletableSource {
        // Non-null data completes even if error is also set; a missing error object passes null
        // message and code.
        return if (it.data != null) Completable.complete()
        else Completable.error(ApiException2.UnhandledApiException(it.error?.message, it.error?.code))
    }
}
