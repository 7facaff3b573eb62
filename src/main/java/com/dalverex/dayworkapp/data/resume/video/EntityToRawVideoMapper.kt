package com.dalverex.dayworkapp.data.resume.video

import io.reactivex.functions.Function
import resume.videos.VideoEntity

class EntityToRawVideoMapper: Function<VideoEntity, VideoRaw> {
    override fun apply(entity: VideoEntity): VideoRaw {
        // Copies only the URL; the entity's other fields are not carried over.
        return VideoRaw(entity.videoUrl)
    }
}
