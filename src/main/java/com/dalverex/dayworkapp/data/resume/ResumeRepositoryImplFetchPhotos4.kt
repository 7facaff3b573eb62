/*
 * Drops the fetched photo list and emits immediate completion, so downstream sees success without
 * the photos.
 */
package com.dalverex.dayworkapp.data.resume

import resume.photo.PhotoEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchPhotos4 : Function<List<PhotoEntity>, CompletableSource> {
    override fun apply(it: List<PhotoEntity>) = Completable.complete()
}
