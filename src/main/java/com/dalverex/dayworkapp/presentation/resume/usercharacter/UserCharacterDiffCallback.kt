/*
 * Decides for the list's diffing which user character rows are the same item and whether their
 * contents changed, so only changed rows are rebound.
 */
package com.dalverex.dayworkapp.presentation.resume.usercharacter

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.usercharacter2.UserCharacterViewEntity

object UserCharacterDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

  override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean =
    oldItem is UserCharacterViewEntity &&
      newItem is UserCharacterViewEntity &&
      oldItem.areEqual(newItem)

  /**
   * Items are matched only by layoutId, so any two entries sharing a layout count as the same item
   * and are then compared by content.
   */
  override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean =
    oldItem.layoutId == newItem.layoutId
}
