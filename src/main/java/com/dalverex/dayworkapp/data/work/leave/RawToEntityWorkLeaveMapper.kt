/*
 * Builds a WorkLeaveEntity from a WorkLeaveRaw and the work identifiers wrapped in Input. Six raw
 * fields are passed to callIfNotNull, and the entity is assembled inside its lambda. If that call
 * yields null, a default entity built from Input's ids is returned instead.
 */
package com.dalverex.dayworkapp.data.work.leave

import javax.inject.Inject
import com.dalverex.dayworkapp.core.safe.callIfNotNull6 as callIfNotNull
import com.dalverex.dayworkapp.data.work.WorkLeaveRaw
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveEntity
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveStatus
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveType
import io.reactivex.functions.Function

class RawToEntityWorkLeaveMapper @Inject constructor() : Function<RawToEntityWorkLeaveMapper.Input, WorkLeaveEntity> {
    /**
     * Input carries identifiers that a raw record may not supply. workUnitId and workGroupId are
     * used only when the default entity is built.
     */
    data class Input(
        val workId: Int,
        val workUnitId: Int?,
        val workGroupId: Int?,
        val userWorkId: Int,
        val workLeaveRaw: WorkLeaveRaw
    )

    override fun apply(input: Input): WorkLeaveEntity {
        with(input.workLeaveRaw) {
            // The lambda receives the six fields in the order given: start, end, image, reason,
            // userWorkLeaveID and statusID.
            return callIfNotNull(
                workLeaveStart,
                workLeaveEnd,
                imageURL,
                requestingRemark,
                userWorkLeaveID,
                workLeaveStatusID,
            ) { start, end, image, reason, userWorkLeaveID, statusID ->
                val status = when (statusID) {
                    // The status ID is compared with each known status code in turn. An unmatched
                    // ID maps to NoRecord rather than failing.
                    WorkLeaveStatus.Discarded.code -> WorkLeaveStatus.Discarded
                    WorkLeaveStatus.Requesting.code -> WorkLeaveStatus.Requesting
                    WorkLeaveStatus.Approved.code -> WorkLeaveStatus.Approved
                    WorkLeaveStatus.Rejected.code -> WorkLeaveStatus.Rejected
                    else -> WorkLeaveStatus.NoRecord
                }
                // The type is read from the raw record directly, not passed to the lambda, so it
                // can be null. A null or unknown type ID gives a null workLeaveType.
                val type = when (input.workLeaveRaw.workLeaveTypeID) {
                    WorkLeaveType.Personal.code -> WorkLeaveType.Personal
                    WorkLeaveType.Sick.code -> WorkLeaveType.Sick
                    else -> null
                }

                // Unqualified names here resolve to the raw record's properties inside `with`. So
                // workUnitID and workGroupID come from the raw data, while workID and userWorkID
                // come from Input.
                WorkLeaveEntity(
                    userWorkLeaveID = userWorkLeaveID,
                    workID = input.workId,
                    workLeaveStatus = status,
                    workLeaveType = type,
                    workLeaveStart = start,
                    workLeaveEnd = end,
                    wholeTime = wholeTime,
                    requestingRemark = reason,
                    discardedRemark = discardedRemark,
                    rejectedRemark = rejectedRemark,
                    imageURL = image,
                    coinsDeducted = coinsDeducted,
                    updatedAt = updatedAt,
                    workUnitID = workUnitID,
                    workGroupID = workGroupID,
                    userID = userID,
                    userWorkID = input.userWorkId,
                )
            } ?: WorkLeaveEntity.createDefault(
                input.workId, input.userWorkId, input.workUnitId, input.workGroupId
            )
        }
    }
}
