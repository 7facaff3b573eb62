/*
 * Decides for the photo grid's differ whether two entries are the same item and whether their
 * shown contents changed.
 */
package com.dalverex.dayworkapp.presentation.resume.photolist

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.photolist.child.PhotoItemChildViewEntity

object PhotoDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return oldItem is PhotoItemChildViewEntity && newItem is PhotoItemChildViewEntity && oldItem.areEqual(newItem)
    }

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Only the layout id is compared, so any two photo children (both 123) count as the same
        // item.
        return oldItem.layoutId == newItem.layoutId
    }
}
