/*
 * Converts a VideoEntity into a VideoItemViewEntity that keeps only the video URL. As an RxJava
 * Function it works in operators such as map.
 */
package com.dalverex.dayworkapp.presentation.resume.media

import javax.inject.Inject
import com.dalverex.dayworkapp.presentation.resume.videoitem.VideoItemViewEntity
import io.reactivex.functions.Function
import resume.videos.VideoEntity

class SectionItemMapper @Inject constructor() : Function<VideoEntity, VideoItemViewEntity> {

    override fun apply(entity: VideoEntity): VideoItemViewEntity {
        return VideoItemViewEntity(videoUrl = entity.videoUrl)
    }
}
