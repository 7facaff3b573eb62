/*
 * RxJava Function mapping a ResponseBaseAPI to the CompletableSource from its handleByCompletable;
 * it keeps no state and adds no checks.
 */
package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.base.ResponseBaseAPI

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object UpdateOtMapper : Function<ResponseBaseAPI, CompletableSource> {
    override fun apply(it: ResponseBaseAPI): CompletableSource {
        return it.handleByCompletable()
    }
}
