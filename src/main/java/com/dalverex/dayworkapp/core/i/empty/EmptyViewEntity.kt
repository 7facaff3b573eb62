/*
 * Row model for an empty list: message text, optional background color, and layout_item_empty as
 * layout.
 */
package com.dalverex.dayworkapp.core.i.empty

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class EmptyViewEntity(
    val messageToShow: String,
    val backgroundColor: Int? = null
) : LayoutProvider {
    override val layoutId get() = R.layout.layout_item_empty
}
