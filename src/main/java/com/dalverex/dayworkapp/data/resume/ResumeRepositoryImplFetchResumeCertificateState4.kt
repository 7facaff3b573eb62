/*
 * Converts a fetched certificate state into a completed Completable; the state itself is not read
 * or passed further along.
 */
package com.dalverex.dayworkapp.data.resume

import app.resume.certificate.ResumeCertificateState
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchResumeCertificateState4 :
    Function<ResumeCertificateState, CompletableSource> {
    override fun apply(it: ResumeCertificateState) = Completable.complete()
}
