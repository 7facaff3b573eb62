/*
 * Builds image rows for view type 222 in code instead of from a layout. Each row is a new
 * StateImageView that fills the parent's width, wraps its height and is padded 16 dp at the sides
 * and 8 dp top and bottom, and it is wrapped in an ImageViewHolder together with the listener.
 */
package com.dalverex.dayworkapp.presentation.id_card.image_view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.widget.StateImageView

class ImageAdapterDelegate :
    BaseAdapter<IDCardImageViewEntity, ImageViewHolder, ImageAdapterDelegate.ImageClickListener>(viewType = 222) {

    /**
     * Adds to the row click contract a callback that receives the tapped StateImageView item and
     * its adapter position.
     */
    interface ImageClickListener : OnItemClickListener {

        fun onImageItemClick(item: StateImageView.Item, position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: ImageClickListener
    ): RecyclerView.ViewHolder {
        val imageView = StateImageView(parent.context)
        // RecyclerView.LayoutParams are used because no inflater supplies params for this view.
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        imageView.layoutParams = params

        val dp16Pixel = parent.context.getDpPixelSize(DpValue.Dp16)
        val dp8Pixel = parent.context.getDpPixelSize(DpValue.Dp8)
        imageView.setPadding(dp16Pixel, dp8Pixel, dp16Pixel, dp8Pixel)

        return ImageViewHolder(imageView, listener)
    }
}
