/*
 * Holds what the summary screen displays; the two text fields are non-null, while branchId may be
 * null.
 */
package com.dalverex.dayworkapp.presentation.summary_interview

import com.dalverex.dayworkapp.domain.work.WorkTab

data class SummaryInterviewViewEntity(
    val mWorkId: Int,
    val mWorkPeriodType: WorkTab,
    val mWorkUnitId: Int,
    val mWorkGroupId: Int,
    val mNotificationIssuedDate: String,
    val mCompanyApproveYouLabel: String,
    val mWorkUnitDetail: List<String> ,
    val branchId: Int?
)
