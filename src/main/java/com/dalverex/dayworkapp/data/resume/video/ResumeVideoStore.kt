/*
 * Singleton store type for a list of video entities; all of its behavior comes from ReactiveStore.
 */
package com.dalverex.dayworkapp.data.resume.video

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import resume.videos.VideoEntity

@Singleton
class ResumeVideoStore @Inject constructor() : ReactiveStore<List<VideoEntity>>()
{

}
