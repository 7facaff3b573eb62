/*
 * Holds up to three child job functions shown as chips, with equality and hashing based on the
 * array's contents.
 */
package com.dalverex.dayworkapp.presentation.work_filter.parent_job_function

import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.presentation.work_filter.child_job_function.ChildJobFunctionViewEntity

data class ParentJobFunctionViewEntity(
    val categories: Array<ChildJobFunctionViewEntity?> = arrayOfNulls(3)
) : LayoutProvider {
    override val layoutId: Int get() {
        return 0
    }

    /**
     * Overridden because a data class compares arrays by reference; contentEquals compares slot by
     * slot, using each child's data class equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ParentJobFunctionViewEntity

        if (!categories.contentEquals(other.categories)) return false

        return true
    }

    override fun hashCode(): Int {
        return categories.contentHashCode()
    }
}
