/*
 * Builds an OTEntity from a raw overtime record plus the work, work unit and user work ids it
 * belongs to. The ids always come from Input. State, times, photo and reasons come from the raw
 * record when the helper call yields a value; otherwise a default entity from OTEntity.create is
 * returned.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.safe.callIfNotNull6 as callIfNotNull
import com.dalverex.dayworkapp.domain.work.OTEntity
import com.dalverex.dayworkapp.domain.work.OTState
import io.reactivex.functions.Function

class RawToEntityOTMapper @Inject constructor(): Function<RawToEntityOTMapper.Input, OTEntity> {

    data class Input(
        val workId: Int,
        val workUnitId: Int,
        val userWorkId: Int,
        val otRaw: OTRaw
    )

    override fun apply(input: Input): OTEntity {
        /**
         * The six raw fields reach the lambda in the order listed here. When callIfNotNull yields
         * null, the elvis at the end substitutes OTEntity.create with the same three ids.
         */
        return callIfNotNull(
            input.otRaw.startDatetime,
            input.otRaw.endDatetime,
            input.otRaw.imageUrl,
            input.otRaw.remark,
            input.otRaw.userOtID,
            input.otRaw.otStatusID
        ) { startDateTime, endDateTime, imageUrl, remark, userOTId, otState ->
            OTEntity(
                workId = input.workId,
                workUnitId = input.workUnitId,
                userWorkId = input.userWorkId,
                otId = userOTId,
                otState = when (otState) {
                    // Status ids are compared against each state's stateId. Any id matching none
                    // of the five listed states becomes RequestedState rather than failing.
                    OTState.ApprovedState.stateId ->
                        OTState.ApprovedState
                    OTState.RejectedState.stateId ->
                        OTState.RejectedState
                    OTState.CancelledState.stateId ->
                        OTState.CancelledState
                    OTState.CompletedState.stateId ->
                        OTState.CompletedState
                    OTState.ExpiredState.stateId ->
                        OTState.ExpiredState
                    else ->
                        OTState.RequestedState
                },
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                requestDateTime = input.otRaw.latestUpdateAt,
                photoAttachedUri = imageUrl,
                otRequestReason = remark,
                otRejectedReason = input.otRaw.rejectedRemark
            )
        } ?: OTEntity.create(input.workId, input.workUnitId, input.userWorkId)
    }

}
