/*
 * Maps the base API response to its handleByCompletable result, so that Completable alone
 * determines this step's completion.
 */
package com.dalverex.dayworkapp.data.resume

import com.dalverex.dayworkapp.data.base.ResponseBaseAPI
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplUpdateVideos3 :Function<ResponseBaseAPI,CompletableSource> {
    override fun apply(it: ResponseBaseAPI): CompletableSource {
        return it.handleByCompletable()
    }

}
