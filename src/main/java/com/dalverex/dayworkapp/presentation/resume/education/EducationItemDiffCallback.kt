/*
 * Tells the adapter how to match and compare education rows and the add row when a new list is
 * submitted.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.education.item.EducationItemViewEntity

object EducationItemDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
  /**
   * Items match by layout id alone, so any two education rows count as the same item and
   * areContentsTheSame decides whether to rebind.
   */
  override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
    return oldItem.layoutId == newItem.layoutId
  }

  /**
   * Contents are compared with areEqual only for same-type pairs; any mixed pair is reported as
   * changed.
   */
  override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
    return when {
      (oldItem is EducationItemViewEntity) && (newItem is EducationItemViewEntity) -> oldItem.areEqual(newItem)
      (oldItem is AddResumeItemViewEntity) && (newItem is AddResumeItemViewEntity) -> oldItem.areEqual(newItem)
      else -> false
    }
  }
}
