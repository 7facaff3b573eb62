/*
 * Maps a fetched work experience state to an already-completed Completable, so callers get a
 * completion signal instead of the state object.
 */
package com.dalverex.dayworkapp.data.resume

import resume.workexp.WorkExpStateEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchWorkExpState4 : Function<WorkExpStateEntity, CompletableSource> {
    override fun apply(it: WorkExpStateEntity): CompletableSource {
        return Completable.complete()
    }
}
