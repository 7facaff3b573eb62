package com.dalverex.dayworkapp.data.resume.video

import com.dalverex.dayworkapp.data.ReactiveStore
import resume.videos.VideoEntity

/**
 * Reactive store holding the current list of video entities.
 */
class ResumeVideoStore : ReactiveStore<List<VideoEntity>>()
{

}
