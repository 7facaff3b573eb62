/*
 * Ignores the fetched languages list, empty or not, and answers with an already-completed
 * Completable for the surrounding chain.
 */
package com.dalverex.dayworkapp.data.resume

import resume.language.LanguageEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchLanguages4 : Function<List<LanguageEntity>, CompletableSource> {
    override fun apply(it: List<LanguageEntity>) = Completable.complete()
}
