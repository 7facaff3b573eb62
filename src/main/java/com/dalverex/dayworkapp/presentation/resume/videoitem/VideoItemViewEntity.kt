/*
 * Row model for one video link; the holder writes edits into the mutable videoUrl, null when
 * blank.
 */
package com.dalverex.dayworkapp.presentation.resume.videoitem

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class VideoItemViewEntity(var videoUrl: String?) : LayoutProvider {
    override val layoutId: Int get() {
        return R.layout.layout_resume_video_item
    }
}
