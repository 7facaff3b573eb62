/*
 * Singleton header item for the video section; only its layout resource is provided.
 */
package com.dalverex.dayworkapp.presentation.resume.videotitle

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

object VideoTitleItem : LayoutProvider {
    override val layoutId: Int get() {
        return R.layout.layout_resume_video_title
    }
}
