/*
 * Input handed from the view model to the summary mapper, carrying the loaded work and the same
 * ids that were used to load it.
 */
package com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected

import com.dalverex.dayworkapp.domain.work.WorkEntity

/**
 * An id of -1 means the id was not given; a null list is treated the same as an empty one.
 */
data class InputEntityToSummaryFailedCancelledRejectedWorkViewMapper(val mWorkEntity: WorkEntity,
                                                                     val mWorkUnitId: Int,
                                                                     val mWorkGroupId: Int,
                                                                     val mWorkUnitIDs: List<Int>?,
                                                                     val mWorkGroupIDs: List<Int>?,
                                                                     val notificationCreatedDateTime: String?)
