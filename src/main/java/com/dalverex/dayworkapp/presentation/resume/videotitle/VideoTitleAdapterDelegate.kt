/*
 * Creates holders for the static video section header: it inflates the header layout, adds Dp16
 * padding on the left and right with none on top or bottom, and returns a VideoTitleViewHolder
 * that binds nothing.
 */
package com.dalverex.dayworkapp.presentation.resume.videotitle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class VideoTitleAdapterDelegate :
    BaseAdapter<VideoTitleItem, VideoTitleViewHolder, OnItemClickListener>(R.layout.layout_resume_video_title) {
    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        // Inflating with the parent but without attaching gives the view layout parameters of the
        // parent's type.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_resume_video_title, parent, false)
        val horizontalPadding = parent.context.getDpPixelSize(DpValue.Dp16)
        view.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        return VideoTitleViewHolder(view)
    }
}
