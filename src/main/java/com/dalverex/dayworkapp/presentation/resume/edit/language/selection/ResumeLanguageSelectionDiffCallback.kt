/*
 * Tells DiffUtil how to compare rows in the language selection list when a new list is submitted.
 */
package com.dalverex.dayworkapp.presentation.resume.edit.language.selection

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual

object ResumeLanguageSelectionDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return oldItem.layoutId == newItem.layoutId
    }

    /**
     * Content comparison is handed to areEqual only when both rows are language selection
     * entities; any other pairing counts as changed.
     */
    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return oldItem is LanguageItemForSelectionViewEntity
                && newItem is LanguageItemForSelectionViewEntity
                && oldItem.areEqual(newItem)
    }
}
