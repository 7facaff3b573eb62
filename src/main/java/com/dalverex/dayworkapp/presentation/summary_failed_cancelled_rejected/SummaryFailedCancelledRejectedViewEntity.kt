/*
 * Output of the summary mapper, posted to the view model's LiveData for the screen to render.
 */
package com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected

/**
 * branchId is -1 when no branch was found.
 */
data class SummaryFailedCancelledRejectedViewEntity(val mWorkId: Int,
                                                    val mWorkUnitId: Int,
                                                    val mNotificationIssuedDate: String,
                                                    val mWorkUnitDetails: List<String>,
                                                    val branchId: Int)
