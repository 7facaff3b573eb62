/*
 * Diff rules for the job-function list: items count as the same whenever their layout IDs match,
 * and contents match only when both items are ChildJobFunctionViewEntity and areEqual holds, so
 * any other pair is redrawn.
 */
package com.dalverex.dayworkapp.presentation.select_job_function

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.work_filter.child_job_function.ChildJobFunctionViewEntity

object JobFunctionDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areContentsTheSame(
        oldItem: LayoutProvider,
        newItem: LayoutProvider
    ): Boolean {
        return oldItem is ChildJobFunctionViewEntity
                && newItem is ChildJobFunctionViewEntity
                && oldItem.areEqual(newItem)
    }

    override fun areItemsTheSame(
        oldItem: LayoutProvider,
        newItem: LayoutProvider
    ): Boolean {
        return oldItem.layoutId == newItem.layoutId
    }

}
