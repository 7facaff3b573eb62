/*
 * Maps a base API response to a Completable by delegating to the response's own
 * handleByCompletable method.
 */
package com.dalverex.dayworkapp.data.resume

import com.dalverex.dayworkapp.data.base.ResponseBaseAPI
import io.reactivex.Completable
import io.reactivex.functions.Function

private object ResumeRepositoryImplUpdateEducation2 :Function<ResponseBaseAPI,Completable> {
    override fun apply(it: ResponseBaseAPI): Completable {
        return it.handleByCompletable()
    }
}
