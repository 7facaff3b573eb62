/*
 * Compares rows of the education level list for the selection dialog's ItemAdapter.
 */
package com.dalverex.dayworkapp.presentation.resume.education.selection

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual

object EducationSelectionDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    override fun areItemsTheSame(
        oldItem: LayoutProvider,
        newItem: LayoutProvider
    ): Boolean {
        // Any two rows with the same layout count as the same item, so all education levels match
        // each other and changes show up as content updates.
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(
        oldItem: LayoutProvider,
        newItem: LayoutProvider
    ): Boolean {
        // Items that are not education levels never compare equal in content.
        return (oldItem is EducationLevelViewEntity) && (newItem is EducationLevelViewEntity) && oldItem.areEqual(newItem)
    }
}
