/*
 * Image row item read by StateImageView. key is its only field outside the Item contract, and its
 * layoutId 222 equals the image delegate's viewType.
 */
package com.dalverex.dayworkapp.presentation.id_card.image_view

import com.dalverex.dayworkapp.core.widget.StateImageView

data class IDCardImageViewEntity(
    override val title: String,
    override var imageUrl: String?,
    override var buttonText: String,
    override var errorMessage: String,
    override val placeholderResId: Int?,
    val key: Int,
    override var state: StateImageView.ItemState,
    override val isPlaceholder: Boolean = false
) : StateImageView.Item() {

    override val layoutId: Int
        get() = 222
}
