package com.dalverex.dayworkapp.presentation.home.workboard.mapping

import com.dalverex.dayworkapp.core.base.LayoutProvider

data class FilterSettingOnWorkBoardViewEntity(
    val filterLabel: String,
    val filterItemViewType: Int,
    // Any value that ties the item to what it removes, e.g. a category id
    val neededValueForRemoving: Any? = null
) : LayoutProvider {
    /**
     * Every filter chip returns the same value, whatever its filterItemViewType.
     */
    override val layoutId get() = 1
}
