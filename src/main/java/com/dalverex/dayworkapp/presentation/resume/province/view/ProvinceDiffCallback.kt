/*
 * Compares list entries for the district list nested inside a province card.
 */
package com.dalverex.dayworkapp.presentation.resume.province.view

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider as RecycleItemViewEntity
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.district2.DistrictResumeViewEntity

object ProvinceDiffCallback :
  DiffUtil.ItemCallback<RecycleItemViewEntity>() {
  /**
   * Entries count as the same item when they share a layout, so any two district rows match each
   * other.
   */
  override fun areItemsTheSame(
    oldItem: RecycleItemViewEntity,
    newItem: RecycleItemViewEntity
  ): Boolean = oldItem.layoutId == newItem.layoutId

  /**
   * Only two district entities can be equal in content, decided by areEqual; any other pair is
   * treated as changed and rebound.
   */
  override fun areContentsTheSame(
    oldItem: RecycleItemViewEntity,
    newItem: RecycleItemViewEntity
  ): Boolean =
    if (oldItem is DistrictResumeViewEntity && newItem is DistrictResumeViewEntity) {
      oldItem.areEqual(newItem)
    } else {
      false
    }
}
