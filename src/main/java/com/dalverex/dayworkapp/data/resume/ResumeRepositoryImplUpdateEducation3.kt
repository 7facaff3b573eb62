package com.dalverex.dayworkapp.data.resume

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Ignores the incoming Completable without subscribing to it and completes immediately.
 */
private object ResumeRepositoryImplUpdateEducation3 :Function<Completable,CompletableSource> {
    override fun apply(it: Completable): CompletableSource {
        return Completable.complete()
    }

}
