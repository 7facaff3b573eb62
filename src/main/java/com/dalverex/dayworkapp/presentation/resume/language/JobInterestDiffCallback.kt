/*
 * Compares LayoutProvider rows for DiffUtil: language rows and add-item rows match in content only
 * against their own kind via areEqual, and any other pair, even two equal rows, reports changed
 * content.
 */
package com.dalverex.dayworkapp.presentation.resume.language

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.section.language.item.LanguageItemViewEntity

object JobInterestDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areContentsTheSame(
        oldItem: LayoutProvider,
        newItem: LayoutProvider
    ): Boolean {

        return when {
            oldItem is LanguageItemViewEntity && newItem is LanguageItemViewEntity -> oldItem.areEqual(newItem)
            oldItem is AddResumeItemViewEntity && newItem is AddResumeItemViewEntity -> oldItem.areEqual(newItem)
            else -> false
        }
    }

    /**
     * Identity is the layout id alone, so any two rows sharing a layout count as the same item.
     */
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean =
        oldItem.layoutId == newItem.layoutId

}
