/*
 * Display-ready values for the leave summary, produced by the mapper, with labels already
 * formatted and the rejected remark optional.
 */
package com.dalverex.dayworkapp.presentation.summary_work_leave

data class SummaryWorkLeaveViewEntity(
    val branchId: Int,
    val notificationTimeLabel: String,
    val workName: String,
    val branchName: String,
    val workingDateLabel: String,
    val workingTimeAndPaymentLabel: String,
    val workLeaveSummaryState: WorkLeaveSummaryState,
    val workLeaveWorkingTime: String,
    val workLeaveRejectedRemark: String?
)
