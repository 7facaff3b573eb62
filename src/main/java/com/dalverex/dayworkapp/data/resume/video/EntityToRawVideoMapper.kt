/*
 * Maps a domain video entity to its raw form by carrying its video URL across unchanged.
 */
package com.dalverex.dayworkapp.data.resume.video

import javax.inject.Inject
import io.reactivex.functions.Function
import resume.videos.VideoEntity

class EntityToRawVideoMapper @Inject constructor(): Function<VideoEntity, VideoRaw> {
    override fun apply(entity: VideoEntity): VideoRaw {
        return VideoRaw(entity.videoUrl)
    }
}
