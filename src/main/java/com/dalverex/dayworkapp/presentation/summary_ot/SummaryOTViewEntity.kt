/*
 * Holds the preformatted labels and OT details for one summary screen; branchId is -1 when the
 * work unit has no branch.
 */
package com.dalverex.dayworkapp.presentation.summary_ot

data class SummaryOTViewEntity(

    val branchId: Int,

    val notificationTimeLabel: String,
    val workName: String,
    val branchName: String,
    val workingDateLabel: String,
    val workingTimeAndPaymentLabel: String,

    val otSummaryState: OTSummaryState,
    val otWorkingTime: String,
    val otRejectedRemark: String?
)
