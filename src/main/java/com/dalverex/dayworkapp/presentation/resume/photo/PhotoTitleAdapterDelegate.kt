/*
 * Builds the view holder for the static photo section header: it inflates the header layout, pads
 * it and wraps it in a PhotoTitleViewHolder, which binds nothing because PhotoTitleItem carries no
 * data.
 */
package com.dalverex.dayworkapp.presentation.resume.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class PhotoTitleAdapterDelegate :
    BaseAdapter<PhotoTitleItem, PhotoTitleViewHolder, OnItemClickListener>(R.layout.layout_resume_photo_title_item) {
    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_resume_photo_title_item, parent, false)
        val padding = parent.context.getDpPixelSize(DpValue.Dp8)
        val horizontalPadding = parent.context.getDpPixelSize(DpValue.Dp16)
        // Dp16 padding goes on the left and right, Dp8 on top and none at the bottom.
        view.setPadding(horizontalPadding, padding, horizontalPadding, 0)
        return PhotoTitleViewHolder(view)
    }
}
