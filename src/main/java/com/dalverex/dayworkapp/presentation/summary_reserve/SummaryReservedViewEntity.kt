/*
 * Display state for the reserved summary screen. The activity reads the issued date, the
 * description label and the nullable branchId, which it stores as -1 when null.
 */
package com.dalverex.dayworkapp.presentation.summary_reserve

import com.dalverex.dayworkapp.domain.work.WorkTab

data class SummaryReservedViewEntity @JvmOverloads constructor(
    val mWorkId:Int,
    val mWorkPeriodType: WorkTab,
    val mWorkUnitId:Int,
    val mWorkGroupId:Int,
    val mNotificationIssuedDate:String,
    val mCompanyApproveYouLabel:String,
    val mWorkUnitDetail:List<String>,
    val branchId:Int?
)
