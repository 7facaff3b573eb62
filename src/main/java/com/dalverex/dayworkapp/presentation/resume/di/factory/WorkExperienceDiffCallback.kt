/*
 * Tells DiffUtil how to compare rows of the work-experience list, which are either WorkExpItem
 * entries or the trailing AddResumeItemViewEntity row.
 */
package com.dalverex.dayworkapp.presentation.resume.di.factory

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.workexp.adapter.WorkExpItem

object WorkExperienceDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Identity rests only on layoutId, so any two rows of the same kind count as the same item
        // and are then compared by content.
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Contents match only when both rows have one of the two known types and areEqual agrees;
        // mixed or other types count as changed.
        return when {
            oldItem is WorkExpItem && newItem is WorkExpItem -> {
                oldItem.areEqual(newItem)
            }

            oldItem is AddResumeItemViewEntity && newItem is AddResumeItemViewEntity -> {
                oldItem.areEqual(newItem)
            }

            else -> false
        }
    }
}
