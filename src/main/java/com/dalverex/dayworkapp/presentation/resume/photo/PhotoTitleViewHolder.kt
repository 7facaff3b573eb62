/*
 * Holder for the photo header; bind does nothing since the layout is static.
 */
package com.dalverex.dayworkapp.presentation.resume.photo

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class PhotoTitleViewHolder(view: View) : BaseViewHolder<PhotoTitleItem>(view) {
    override fun bind(item: PhotoTitleItem) = Unit
}
