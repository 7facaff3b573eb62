/*
 * Lets the list diff unit rows: any two items with the same layoutId count as the same item, and
 * their contents match only when both are SelectUnitToRequestOTViewEntity and areEqual, imported
 * as hasSameContent, reports them equal.
 */
package com.dalverex.dayworkapp.presentation.ot.selectunit

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual as hasSameContent

object SelectUnitDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return oldItem is SelectUnitToRequestOTViewEntity
                && newItem is SelectUnitToRequestOTViewEntity
                && oldItem.hasSameContent(newItem)
    }

}
