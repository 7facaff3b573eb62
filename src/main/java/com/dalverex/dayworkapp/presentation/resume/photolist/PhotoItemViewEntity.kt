/*
 * Holds the photos of one resume photo row; its layout id 114 matches the viewType of
 * PhotoListDelegate.
 */
package com.dalverex.dayworkapp.presentation.resume.photolist

import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.presentation.resume.photolist.child.PhotoItemChildViewEntity

data class PhotoItemViewEntity(
    val photos: List<PhotoItemChildViewEntity>
) : LayoutProvider {
    override val layoutId: Int get() = 114
}
