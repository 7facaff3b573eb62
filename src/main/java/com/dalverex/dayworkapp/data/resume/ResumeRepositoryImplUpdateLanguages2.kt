/*
 * Converts a base API response into a CompletableSource by returning whatever its
 * handleByCompletable method produces, without further processing.
 */
package com.dalverex.dayworkapp.data.resume

import com.dalverex.dayworkapp.data.base.ResponseBaseAPI
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplUpdateLanguages2 :Function<ResponseBaseAPI,CompletableSource> {
    override fun apply(it: ResponseBaseAPI): CompletableSource {
        return it.handleByCompletable()
    }

}
