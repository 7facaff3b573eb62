/*
 * Discards the fetched resume detail list and returns Completable.complete(), so the mapped result
 * never depends on the list's contents.
 */
package com.dalverex.dayworkapp.data.resume

import app.resume.skill.factory.ResumeDetailEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchResumeDetail4 : Function<List<ResumeDetailEntity>, CompletableSource> {
    override fun apply(it: List<ResumeDetailEntity>) = Completable.complete()
}
