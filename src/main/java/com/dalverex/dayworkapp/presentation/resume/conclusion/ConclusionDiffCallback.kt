/*
 * Tells the list differ how to compare rows on the resume conclusion screen. Two rows count as the
 * same item when their layout ids match. Their contents are compared with areEqual only when both
 * rows are of the same one of the four header or child row types.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.conclusion.edit.CChildEditViewEntity as ConclusionChildEditEntity
import com.dalverex.dayworkapp.presentation.resume.conclusion.edit.CHeaderEditViewEntity as HeaderEditEntity
import com.dalverex.dayworkapp.presentation.resume.conclusion.register.CChildRegisterViewEntity as ConclusionChildRegisterEntity
import com.dalverex.dayworkapp.presentation.resume.conclusion.register.CHeaderRegisterViewEntity as HeaderRegisterEntity

object ConclusionDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
  override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
    return when {
      // Each branch needs both rows to be the same type. A mixed pair, or a pair of any other
      // type, falls to else and is reported as changed, so that row is rebound.
      oldItem is HeaderRegisterEntity && newItem is HeaderRegisterEntity ->
        oldItem.areEqual(newItem)

      oldItem is ConclusionChildRegisterEntity && newItem is ConclusionChildRegisterEntity ->
        oldItem.areEqual(newItem)

      oldItem is HeaderEditEntity && newItem is HeaderEditEntity ->
        oldItem.areEqual(newItem)

      oldItem is ConclusionChildEditEntity && newItem is ConclusionChildEditEntity ->
        oldItem.areEqual(newItem)

      else -> false
    }
  }

  /**
   * Identity rests on layoutId alone. Any two rows of one kind, such as two register child rows,
   * count as the same item, and only their contents decide whether they are rebound.
   */
  override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean =
      oldItem.layoutId == newItem.layoutId
}
