/*
 * Holder for the video section header; bind is empty because the item has no data.
 */
package com.dalverex.dayworkapp.presentation.resume.videotitle

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class VideoTitleViewHolder(view: View) : BaseViewHolder<VideoTitleItem>(view) {
    override fun bind(item: VideoTitleItem) = Unit
}
