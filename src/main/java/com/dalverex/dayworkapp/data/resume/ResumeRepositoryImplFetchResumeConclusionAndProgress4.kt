/*
 * Maps a Unit result to immediate completion, letting a step that emits Unit end as a Completable.
 */
package com.dalverex.dayworkapp.data.resume

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchResumeConclusionAndProgress4 :
    Function<Unit, CompletableSource> {
    override fun apply(it: Unit) = Completable.complete()
}
