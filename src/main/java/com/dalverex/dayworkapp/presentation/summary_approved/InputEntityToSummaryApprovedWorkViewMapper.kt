/*
 * Carries a loaded work plus the unit, group and id-list selectors and raw notification time for
 * SummaryApprovedMapper.
 */
package com.dalverex.dayworkapp.presentation.summary_approved

import com.dalverex.dayworkapp.domain.work.WorkEntity

data class InputEntityToSummaryApprovedWorkViewMapper(
    val mWorkEntity: WorkEntity,
    val mWorkUnitId: Int,
    val mWorkGroupId: Int,
    val mWorkUnitIDs: List<Int>?,
    val mWorkGroupIDs: List<Int>?,
    val notificationCreatedDateTime: String?
)
