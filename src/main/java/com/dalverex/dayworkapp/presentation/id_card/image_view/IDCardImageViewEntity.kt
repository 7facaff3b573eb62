package com.dalverex.dayworkapp.presentation.id_card.image_view

import com.dalverex.dayworkapp.core.widget.StateImageView

data class IDCardImageViewEntity(
    override val title: String,
    override var imageUri: String?,
    override var buttonLabel: String,
    override var error: String,
    override val placeHolderResId: Int?,
    val key: Int,
    override var state: StateImageView.ItemState,
    override val noBackground: Boolean = false
) : StateImageView.Item() {

    /**
     * The value 222 has to match the viewType given to ImageAdapterDelegate.
     */
    override val layoutId: Int
        get() = 222
}
