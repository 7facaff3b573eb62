/*
 * Tells DiffUtil how to compare rows of the favorite list, which holds job items and empty-state
 * items as LayoutProvider values. Items count as the same row when their layout ids match, and
 * only items of matching type are then compared for content.
 */
package com.dalverex.dayworkapp.presentation.work_favorite

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.theme.areEqual as isSameContent
import com.dalverex.dayworkapp.presentation.home.normal.JobNormalViewEntity

object WorkFavoriteDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    override fun areItemsTheSame(
        oldItem: LayoutProvider,
        newItem: LayoutProvider
    ): Boolean {
        // Any two items with the same layout id count as the same row, so row identity comes from
        // layout alone and areContentsTheSame decides whether a row is rebound.
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(
        oldItem: LayoutProvider,
        newItem: LayoutProvider
    ): Boolean {
        // Only two job items or two empty items are compared by content; any other pairing returns
        // false and is rebound.
        return when {
            oldItem is JobNormalViewEntity && newItem is JobNormalViewEntity ->
                isSameContent(oldItem, newItem)

            oldItem is EmptyViewEntity && newItem is EmptyViewEntity ->
                isSameContent(oldItem, newItem)

            else -> false
        }
    }
}
