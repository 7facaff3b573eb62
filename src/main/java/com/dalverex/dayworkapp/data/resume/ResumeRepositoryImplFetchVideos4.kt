/*
 * Replaces a fetched video list with Completable.complete(), so whatever the list holds, the
 * mapped result is always immediate success.
 */
package com.dalverex.dayworkapp.data.resume

import resume.videos.VideoEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchVideos4 : Function<List<VideoEntity>, CompletableSource> {
    override fun apply(it: List<VideoEntity>): CompletableSource {
        return Completable.complete()
    }
}
