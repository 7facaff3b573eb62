package com.dalverex.dayworkapp.data.resume

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Passes the incoming Completable through so that its completion or error reaches the caller.
 */
private object ResumeRepositoryImplUpdateEducation3 :Function<Completable,CompletableSource> {
    override fun apply(it: Completable): CompletableSource {
        return it
    }

}
