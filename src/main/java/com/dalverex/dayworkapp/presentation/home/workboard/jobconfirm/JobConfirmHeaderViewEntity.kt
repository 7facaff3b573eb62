/*
 * Carries the number of jobs awaiting confirmation and names the header layout used by
 * JobConfirmHeaderAdapter.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.jobconfirm

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class JobConfirmHeaderViewEntity(
    val jobsToConfirmCount: Int
) : LayoutProvider {
    override val layoutId get() = R.layout.layout_job_to_confirm_header
}
