package com.dalverex.dayworkapp.presentation.home.workboard.jobconfirm

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.injection.WaitingWorkViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem

data class JobConfirmSectionViewEntity(
    val works: List<WaitingWorkViewEntity>
) : WorkDetailListItem {
    /**
     * viewType and layoutId return the same resource, so both lookups route to
     * JobConfirmSectionAdapter.
     */
    override val viewType: Int
        get() = R.layout.layout_job_to_confirm_section

    override val layoutId get() = R.layout.layout_job_to_confirm_section
}
