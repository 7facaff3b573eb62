/*
 * Singleton header item whose only content is its layout, shared with PhotoTitleAdapterDelegate.
 */
package com.dalverex.dayworkapp.presentation.resume.photo

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

object PhotoTitleItem : LayoutProvider {
    override val layoutId: Int get() {
        return R.layout.layout_resume_photo_title_item
    }
}
