/*
 * Builds the view holder for a work-detail image row by inflating layout_item_image_detail and
 * giving its root the padding RecyclerPaddingUtils derives from 16 dp. It also declares the
 * callbacks that the holder and its image pages report to. The same layout id goes to BaseAdapter
 * and is inflated here.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.RecyclerPaddingUtils
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.presentation.work_detail.detail.WorkDetailFragment

class ImageDetailAdapter :
    BaseAdapter<ImageDetailViewEntity, ImageDetailViewHolder, ImageDetailAdapter.ImageDetailListener>(
        R.layout.layout_item_image_detail
    ) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: ImageDetailListener
    ): RecyclerView.ViewHolder {
        return ImageDetailViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_image_detail, parent, /* attachToRoot= */ false)
                .apply {
                    // The receiver is written as this@apply because a bare this inside
                    // with(RecyclerPaddingUtils) would mean RecyclerPaddingUtils, not the inflated
                    // view.
                    with(RecyclerPaddingUtils) { this@apply.setRvPadding(parent.context.getDpPixelSize(DpValue.Dp16)) }
                },
            listener
        )
    }

    /**
     * ImageDetailViewHolder calls onImagesReady on each bind and onPageChanged on each page
     * selection. It calls onImageClicked with the row's ConstraintLayout, and onImageLoaded after
     * every image request, whether it succeeds or fails.
     */
    interface ImageDetailListener : OnItemClickListener {
        fun onImagesReady(values: WorkDetailFragment.JobDetailPhotosSetValues)

        fun onImageClicked(view: ViewGroup)

        fun onImageLoaded(position: Int)

        fun onPageChanged(position: Int)
    }
}
