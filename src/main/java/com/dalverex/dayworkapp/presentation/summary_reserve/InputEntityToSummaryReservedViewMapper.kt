/*
 * Carries the work entity, the single and list forms of the unit and group ids, and the optional
 * notification timestamp and description into EntityToSummaryReservedViewMapper.
 */
package com.dalverex.dayworkapp.presentation.summary_reserve

import com.dalverex.dayworkapp.domain.work.WorkEntity

data class InputEntityToSummaryReservedViewMapper @JvmOverloads constructor(
    val mWorkEntity: WorkEntity,
    val mWorkUnitId:Int,
    val mWorkGroupId:Int,
    val mWorkUnitIDs:List<Int>?,
    val mWorkGroupIDs:List<Int>?,
    val notificationCreatedDateTime:String?,
    val notificationDescription:String?
)
