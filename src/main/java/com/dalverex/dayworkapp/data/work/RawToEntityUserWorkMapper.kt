/*
 * Assembles a UserWorkEntity from a raw user work record paired with the id of its work. Overtime
 * and leave go through RawToEntityOTMapper and RawToEntityWorkLeaveMapper when present and are
 * replaced by default entities when absent. Check-in/out and remark fields are copied as is. The
 * interview time is formatted by DateTimeMapper into date, time and a suffix from the injected
 * Context's string resources; a null time or a null formatting result gives "-".
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import android.content.Context
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.data.work.leave.RawToEntityWorkLeaveMapper
import com.dalverex.dayworkapp.domain.work.OTEntity
import com.dalverex.dayworkapp.domain.work.UserWorkEntity
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveEntity
import io.reactivex.functions.Function

class RawToEntityUserWorkMapper @Inject constructor(
    private val rawToEntityOTMapper: RawToEntityOTMapper,
    private val rawToEntityWorkLeaveMapper: RawToEntityWorkLeaveMapper,
    private val dateTimeMapper: DateTimeMapper,
    private val context: Context
): Function<Pair<Int, UserWork>, UserWorkEntity> {

    override fun apply(workAndUserWorkRaw: Pair<Int, UserWork>): UserWorkEntity {
        // The pair's first value is the workId used for the entity itself and passed to both
        // nested mappers and both defaults.
        return workAndUserWorkRaw.let { (workId, raw) ->
            UserWorkEntity(
                userWorkId = raw.userWorkID,
                workUnitId = raw.workUnitID,
                workId = workId,
                userWorkState = raw.workStatusID,
                overtimeEntity = when {
                    // A null userOT gets the same OTEntity.create default that RawToEntityOTMapper
                    // returns when its helper yields null, so both paths give an identical
                    // default.
                    raw.userOT != null -> rawToEntityOTMapper.apply(
                        RawToEntityOTMapper.Input(workId, raw.workUnitID, raw.userWorkID, raw.userOT))
                    else -> OTEntity.create(workId, raw.workUnitID, raw.userWorkID)
                },
                workLeaveEntity = when {
                    // The third Input argument is passed as null here. A missing leave record
                    // becomes WorkLeaveEntity.createDefault, whose argument order puts userWorkID
                    // before workUnitID, unlike Input.
                    raw.userWorkLeave != null -> rawToEntityWorkLeaveMapper.apply(
                        RawToEntityWorkLeaveMapper.Input(
                            workId,
                            raw.workUnitID,
                            null,
                            raw.userWorkID,
                            raw.userWorkLeave
                        ))
                    else ->
                        WorkLeaveEntity.createDefault(workId, raw.userWorkID, raw.workUnitID)
                },
                rejectedRemark = raw.rejectedRemark,
                didCheckedIn = raw.checkedInStatus,
                checkInDateTime = raw.checkedInTime,
                checkInLat = raw.checkedInLat,
                checkInLng = raw.checkedInLng,
                didCheckedOut = raw.checkedOutStatus,
                checkOutDateTime = raw.checkedOutTime,
                checkOutLat = raw.checkedOutLat,
                checkOutLng = raw.checkedOutLng,
                createdAt = raw.createdAt,
                failedRemark = raw.failedRemark,
                canceledRemark = raw.cancelledRemark,
                interviewDatetimeLabel = raw.interviewDatetime?.let { interviewDateTime ->
                    dateTimeMapper.formatRfc3339(interviewDateTime, DateTimeMapper.FormatType.DateAndTimeType2)
                        ?.let { dateTime ->
                            "${dateTime.localDate} ${dateTime.localTime} ${context.getString(R.string.label_time_suffix)}"
                        }
                } ?: "-"
            )
        }
    }

}
