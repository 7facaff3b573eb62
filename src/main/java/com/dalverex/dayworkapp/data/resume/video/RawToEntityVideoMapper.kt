/*
 * Maps a raw video to a domain entity through the RxJava Function interface, wrapping the URL in a
 * VideoEntity when it is present.
 */
package com.dalverex.dayworkapp.data.resume.video

import javax.inject.Inject
import io.reactivex.functions.Function
import resume.videos.VideoEntity

class RawToEntityVideoMapper @Inject constructor(): Function<VideoRaw, VideoEntity> {
    // Videos without a URL map to null.
    override fun apply(raw: VideoRaw): VideoEntity? {
        return raw.url?.let { VideoEntity(it) }
    }

}
