/*
 * Compares history list rows for DiffUtil: two rows are the same item when their layoutId matches,
 * and their contents are checked with isSameContent only when both are WorkHistoryItem or both are
 * EmptyViewEntity; any other pair counts as changed.
 */
package com.dalverex.dayworkapp.presentation.work_history

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.theme.areEqual as isSameContent
import com.dalverex.dayworkapp.presentation.work_history.item.WorkHistoryItem

object WorkHistoryDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Any two rows of one layout type match here, so content equality alone decides whether a
        // row is rebound.
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return when {
            oldItem is WorkHistoryItem && newItem is WorkHistoryItem -> {
                isSameContent(oldItem, newItem)
            }
            oldItem is EmptyViewEntity && newItem is EmptyViewEntity -> {
                isSameContent(oldItem, newItem)
            }
            else -> false
        }
    }
}
