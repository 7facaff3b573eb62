/*
 * Converts a domain WorkLeaveEntity into the WorkLeaveViewEntity that the leave screens display.
 * It implements RxJava's Function, so it can be passed straight to operators such as map. Start
 * and end times go through the injected ZoneTimeFormatter, and the update stamp goes through
 * DateTimeMapper. A Discarded record collapses to an identifier-only view entity, while every
 * other status copies all fields across.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import javax.inject.Inject
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveEntity
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveStatus
import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter
import io.reactivex.functions.Function

class LeaveViewEntityMapper @Inject constructor(
    private val rfC3339ToLocalTimeOTMapper: ZoneTimeFormatter,
    private val dateTimeMapper: DateTimeMapper,
) : Function<WorkLeaveEntity, WorkLeaveViewEntity> {

    /**
     * A null source time stays null because each conversion runs inside ?.let. The three converted
     * values are computed before the status check, so they are built even when the Discarded
     * branch does not use them.
     */
    override fun apply(entity: WorkLeaveEntity): WorkLeaveViewEntity {
        val workLeaveStart = entity.workLeaveStart?.let { rfC3339ToLocalTimeOTMapper.apply(it) }
        val workLeaveEnd = entity.workLeaveEnd?.let { rfC3339ToLocalTimeOTMapper.apply(it) }
        // The formatted result is reduced to its localDateTime property, so the view entity holds
        // a local date-time rather than the raw source value.
        val updatedAt = entity.updatedAt?.let { dateTimeMapper.formatRfc3339(it).localDateTime }
        return when (entity.workLeaveStatus) {
            // A Discarded leave keeps only the user-leave, work, user-work, unit and group ids.
            // Its times, remarks, image, coins and user id are not passed to createDiscarded.
            WorkLeaveStatus.Discarded -> WorkLeaveViewEntity.createDiscarded(
                workUserLeaveId = entity.userWorkLeaveID,
                workId = entity.workID,
                userWorkId = entity.userWorkID,
                workUnitId = entity.workUnitID,
                groupUnitId = entity.workGroupID,
            )
            else -> WorkLeaveViewEntity(
                userWorkLeaveID = entity.userWorkLeaveID,
                workID = entity.workID,
                userWorkID = entity.userWorkID,
                workLeaveStatus = entity.workLeaveStatus,
                workLeaveType = entity.workLeaveType,
                workLeaveStart = workLeaveStart,
                workLeaveEnd = workLeaveEnd,
                wholeTime = entity.wholeTime,
                requestingRemark = entity.requestingRemark,
                discardedRemark = entity.discardedRemark,
                rejectedRemark = entity.rejectedRemark,
                imageURL = entity.imageURL,
                coinsDeducted = entity.coinsDeducted,
                updatedAt = updatedAt,
                workUnitID = entity.workUnitID,
                workGroupID = entity.workGroupID,
                userID = entity.userID
            )
        }
    }
}
