/*
 * Immutable data for one selector row: its title, an optional local or remote icon with size and
 * crop options, and styling flags. backedObject carries any caller data back out through the click
 * callback.
 */
package com.dalverex.dayworkapp.core.widget.bottomsheet.selector

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class BottomSheetSelectorItemViewEntity(
    val title: String,
    val firstItem: Boolean = false,
    val iconResId: Int? = null,
    val key: Int? = -1,
    val enable: Boolean = true,
    val backedObject: Any? = null,
    val isSpecialView: Boolean = false,
    val remoteIconUrl: String? = null,
    val iconSize: Int? = null,
    val isCircleCropIcon: Boolean = false,
    val placeHolderResID: Int = R.drawable.bg_background_variant_oval
) : LayoutProvider {
    /**
     * Every entity reports the same row layout that the adapter inflates.
     */
    override val layoutId: Int get() {
        return R.layout.layout_bottom_sheet_item
    }
}
