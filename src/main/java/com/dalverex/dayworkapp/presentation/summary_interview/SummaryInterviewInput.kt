/*
 * Carries a loaded WorkEntity, together with the request ids and notification extras, into
 * InputToViewEntityMapper.
 */
package com.dalverex.dayworkapp.presentation.summary_interview

import com.dalverex.dayworkapp.domain.work.WorkEntity

data class InputEntityToSummaryInterviewViewMapper(val mWorkEntity: WorkEntity, val mWorkUnitId : Int, val mWorkGroupId: Int , val mWorkUnitIDs: List<Int>? , val mWorkGroupIDs: List<Int>? , val notificationCreatedDateTime: String? , val notificationDescription: String?)
