/*
 * Turns a fetched education response into Completable.complete(), so the value is discarded and
 * only its arrival lets the chain continue.
 */
package com.dalverex.dayworkapp.data.resume

import com.dalverex.dayworkapp.data.resume.education.ResponseGetResumeEducation
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchEducation3 : Function<ResponseGetResumeEducation, CompletableSource> {
    override fun apply(it: ResponseGetResumeEducation) = Completable.complete()
}
