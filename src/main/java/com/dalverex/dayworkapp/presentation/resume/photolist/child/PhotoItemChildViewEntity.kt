/*
 * One photo slot; a null photoUrl shows the add-photo placeholder, and layoutId 123 selects
 * PhotoChildDelegate.
 */
package com.dalverex.dayworkapp.presentation.resume.photolist.child

import com.dalverex.dayworkapp.core.base.LayoutProvider

data class PhotoItemChildViewEntity(
    val photoIndex: Int,
    var photoUrl: String?
) : LayoutProvider {
    override val layoutId: Int get() = 123
}
