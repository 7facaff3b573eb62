/*
 * Carries the values for a confirmed-work summary; only the branch id, the notification issued
 * date and the work unit detail lines can be read from outside.
 */
package com.dalverex.dayworkapp.presentation.summary_confirmed

data class SummaryConfirmedViewEntity(
    private val mWorkId: Int,
    private val mWorkUnitId: Int?,
    private val mWorkGroupId: Int?,
    private val mNotificationIssuedDate: String,
    private val mDayWorkerName: String,
    private val mWorkUnitDetail: List<String>,
    private val branchId: Int?
) {

    fun getBranchId() = branchId

    fun getNotificationIssuedDate() = mNotificationIssuedDate

    fun getWorkUnitDetail() = mWorkUnitDetail
}
