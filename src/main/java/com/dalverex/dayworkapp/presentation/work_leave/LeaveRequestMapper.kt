/*
 * Turns a leave from the form into the WorkLeaveEntity of the domain layer. The selected work unit
 * supplies the work ids and the calendar date the leave times belong to. The leave start and end
 * texts go with that date to the TimeRangeConverter, and its two results replace them in the new
 * entity; the other fields are copied across.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import javax.inject.Inject
import app.network.error.ApiException2
import app.timezone.TimeZoneConfig
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveEntity
import com.dalverex.dayworkapp.presentation.ot.TimeRangeConverter
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import io.reactivex.functions.Function
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class LeaveRequestMapper @Inject constructor(
    private val localTimeToRfc3339Mapper: TimeRangeConverter,
    private val zoneIdProvider: TimeZoneConfig
) : Function<Pair<WorkLeaveViewEntity, WorkUnitView.ViewEntity?>, WorkLeaveEntity> {
    override fun apply(input: Pair<WorkLeaveViewEntity, WorkUnitView.ViewEntity?>): WorkLeaveEntity {
        val (workLeave, workUnit) = input
        // A missing unit fails the mapping with ApiException2.UnexpectedException instead of
        // producing an entity.
        val finalWorkUnit = workUnit ?: throw ApiException2.UnexpectedException("WorkUnit must not be null!")

        val (localTimeStart, localTimeEnd) = localTimeToRfc3339Mapper.apply(
            TimeRangeConverter.TimeRangeInput(
                workLeave.workLeaveStart,
                workLeave.workLeaveEnd,
                Instant.ofEpochSecond(finalWorkUnit.startTimeInEpoch.toLong()).atZone(
                    ZoneId.of(zoneIdProvider.getTimeZoneId())
                ).toLocalDate()
            )
        )

        // workId and userWorkId come from the selected unit, while the trailing workUnitId is
        // copied unchanged from the existing leave.
        return WorkLeaveEntity(
            workLeave.userWorkLeaveID,
            finalWorkUnit.workId,
            finalWorkUnit.userWorkId,
            workLeave.workLeaveStatus,
            workLeave.workLeaveType,
            localTimeStart,
            localTimeEnd,
            workLeave.wholeTime,
            workLeave.requestingRemark,
            workLeave.discardedRemark,
            workLeave.rejectedRemark,
            workLeave.imageURL,
            workLeave.coinsDeducted,
            workLeave.updatedAt,
            workLeave.workUnitID,
            workLeave.workGroupID,
            workLeave.userID
        )
    }

}
