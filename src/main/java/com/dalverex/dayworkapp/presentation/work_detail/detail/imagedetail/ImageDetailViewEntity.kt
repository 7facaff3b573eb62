/*
 * Row model for the image detail item: a title plus the URLs shown in its pager, on the layout the
 * adapter inflates.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class ImageDetailViewEntity(
    val title: String,
    val imageUrls: List<String>,
) : LayoutProvider {
    override val layoutId: Int get() {
        return R.layout.layout_item_image_detail
    }
}
