/*
 * Display-ready row model whose layout id selects the job row layout.
 */
package com.dalverex.dayworkapp.presentation.home.normal

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * One job row of the work board and of the favourite works: the job's first branch with its
 * display texts already formatted by the mapper.
 */
data class JobNormalViewEntity(
    val workId: Int,
    val branchId: Int,
    val workName: String,
    val companyLogoUrl: String?,
    val workLocation: String,
    val payment: String,
    val workType: String,
    val hasDivider: Boolean,
    val distance: String?,
    val isVerifiedByDW: Boolean,
    val isRegistrable: Boolean
) : LayoutProvider {
    /**
     * As a data class, two entities are equal only when all eleven fields match, so a change to
     * any text or flag makes a different item.
     */
    override val layoutId: Int
        get() = R.layout.layout_job_normal
}
