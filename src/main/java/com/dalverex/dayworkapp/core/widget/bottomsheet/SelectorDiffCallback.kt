/*
 * Tells DiffUtil how to compare rows of the selector list. Empty-state entities always match each
 * other and differ only by message. Selector entities match by key and compare by full equality.
 * Every other pair of rows counts as different.
 */
package com.dalverex.dayworkapp.core.widget.bottomsheet

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.core.widget.bottomsheet.selector.BottomSheetSelectorItemViewEntity

object SelectorDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    /**
     * Example: two empty entities with the same messageToShow are unchanged, while a selector
     * entity compared with an empty entity gives false. If callIfNotNull2 yields null, the result
     * is false.
     */
    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return if (oldItem is EmptyViewEntity && newItem is EmptyViewEntity) {
            oldItem.messageToShow == newItem.messageToShow
        } else {
            callIfNotNull2(oldItem as? BottomSheetSelectorItemViewEntity, newItem as? BottomSheetSelectorItemViewEntity, ContentsEquality)
                ?: false
        }
    }

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Any two EmptyViewEntity rows count as the same row, so a changed message is rebound in
        // place rather than removed and inserted.
        return if (oldItem is EmptyViewEntity && newItem is EmptyViewEntity) { true } else {
            callIfNotNull2(oldItem as? BottomSheetSelectorItemViewEntity, newItem as? BottomSheetSelectorItemViewEntity, IdEquality)
                ?: false
        }
    }

    /**
     * Relies on the entity's equals. For example, the same key with other fields changed means the
     * same row with new contents, so DiffUtil rebinds it.
     */
    private object ContentsEquality : (BottomSheetSelectorItemViewEntity, BottomSheetSelectorItemViewEntity) -> Boolean {
        override fun invoke(
            oldItem: BottomSheetSelectorItemViewEntity,
            newItem: BottomSheetSelectorItemViewEntity
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Row identity rests on the key alone, so two entities with equal keys are treated as one row
     * moving or changing.
     */
    private object IdEquality : (BottomSheetSelectorItemViewEntity, BottomSheetSelectorItemViewEntity) -> Boolean {
        override fun invoke(
            oldItem: BottomSheetSelectorItemViewEntity,
            newItem: BottomSheetSelectorItemViewEntity
        ): Boolean {
            return oldItem.key == newItem.key
        }
    }
}
