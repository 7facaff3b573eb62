/*
 * Lets DiffUtil compare resume list rows, matching rows by layout id and comparing their contents
 * by row type, so provinces, the empty placeholder and the add button each update in place.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.province.empty.EmptyProvinceItem
import com.dalverex.dayworkapp.presentation.resume.province.view.ProvinceResumeViewEntity

/**
 * Provide a diff callback for calculating resume list items on user's interaction (Add or Delete)
 */
internal object ResumeItemDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Two province rows that share a layout id count as the same item even when their province
        // ids differ, so areContentsTheSame decides whether the row is rebound.
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return when {
            oldItem is ProvinceResumeViewEntity && newItem is ProvinceResumeViewEntity -> {
                oldItem.areEqual(newItem)
            }
            // The placeholder carries no data, so two placeholders always have equal contents.
            oldItem is EmptyProvinceItem && newItem is EmptyProvinceItem -> {
                true
            }
            oldItem is AddResumeItemViewEntity && newItem is AddResumeItemViewEntity -> {
                oldItem.areEqual(newItem)
            }
            else -> {
                false
            }
        }
    }
}
