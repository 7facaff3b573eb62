/*
 * Turns a fetched list of user characters into immediate completion; the list content is never
 * read in this mapping.
 */
package com.dalverex.dayworkapp.data.resume

import app.resume.usecase.UserCharacterEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchUserCharacters4 : Function<List<UserCharacterEntity>, CompletableSource> {
    override fun apply(it: List<UserCharacterEntity>) = Completable.complete()
}
