/*
 * Holds the display-ready summary texts and ids that SummaryApprovedActivity binds to its labels
 * and OK button.
 */
package com.dalverex.dayworkapp.presentation.summary_approved

import com.dalverex.dayworkapp.domain.work.WorkTab

data class SummaryApprovedViewEntity(
    val mWorkId: Int,
    val mWorkPeriodType: WorkTab,
    val mWorkUnitId: Int,
    val mWorkGroupId: Int,
    val mNotificationIssuedDate: String,
    val mCompanyApproveYouLabel: String,
    val mWorkUnitDetail: List<String>
)
