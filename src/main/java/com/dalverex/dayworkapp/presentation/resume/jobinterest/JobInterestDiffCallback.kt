/*
 * Compares list rows for the differ: rows pair up by layout id, and a pair is unchanged only when
 * both are job interest entries that areEqual judges equal.
 */
package com.dalverex.dayworkapp.presentation.resume.jobinterest

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.section.jobinterest.item.JobInterestViewEntity

object JobInterestDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider) =
        if (oldItem is JobInterestViewEntity && newItem is JobInterestViewEntity) oldItem.areEqual(newItem)
        else false

    /**
     * Rows with the same layout id match whatever their data.
     */
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider) =
        oldItem.layoutId == newItem.layoutId
}
