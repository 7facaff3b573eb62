/*
 * Discards a fetched list of job interests and returns a completed Completable, turning the fetch
 * into a plain completion signal.
 */
package com.dalverex.dayworkapp.data.resume

import resume.jobinterest.JobInterestEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchJobInterest4 : Function<List<JobInterestEntity>, CompletableSource> {
    override fun apply(it: List<JobInterestEntity>) = Completable.complete()
}
