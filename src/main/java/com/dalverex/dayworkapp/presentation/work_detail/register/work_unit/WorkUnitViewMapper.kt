/*
 * Converts one WorkUnitEntity, together with work-level and branch-level flags, into the
 * WorkUnitView.ViewEntity that the register screen shows for a single work unit. apply reads start
 * and end instants in the configured time zone, builds an "HH:mm - HH:mm" label and epoch-second
 * values, and asks WorkUnitStateMapper for the unit state. That state then decides which remark
 * text is kept. Overtime and leave data come from their own mappers when the user's work record
 * has them, and from placeholder entities built from the ids when it does not. Because it
 * implements the RxJava Function interface, it can be passed straight to a map operator.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.work_unit

import javax.inject.Inject
import app.coins.CoinsLabelFormatter
import app.timezone.TimeZoneConfig
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity
import com.dalverex.dayworkapp.presentation.home.my_work.ot.EntityToOTViewStateMapper
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState
import com.dalverex.dayworkapp.presentation.work_leave.LeaveViewEntityMapper
import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveViewEntity
import io.reactivex.functions.Function
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * WorkUnitViewMapper
 *  - Work unit View Mapper
 */
class WorkUnitViewMapper @Inject constructor(
    private val unitStateMapper: WorkUnitStateMapper,
    private val zoneIdProvider: TimeZoneConfig,
    private val pointUnitMapper: CoinsLabelFormatter,
    private val entityToViewOTMapper: EntityToOTViewStateMapper,
    private val entityToViewWorkLeaveMapper: LeaveViewEntityMapper
) :
    Function<WorkUnitViewMapper.Input, WorkUnitView.ViewEntity> {

    /**
     * Carries the entity plus flags that are decided outside the entity, such as whether check-in
     * and check-out need a photo.
     */
    data class Input(
        val workUnitEntity: WorkUnitEntity,
        val workRegistrable: Boolean,
        val branchRegistrable: Boolean,
        val isImageRequiredWhenDoingCheckInCheckOut: Boolean
    )

    override fun apply(input: Input): WorkUnitView.ViewEntity {
        /**
         * unitRegistrable is true only if all three flags are true. For example, a registrable
         * unit whose branch is closed to registration still gives false. The result feeds both the
         * state mapper and the view entity.
         */
        val workUnitEntity = input.workUnitEntity
        // Check if this Unit is registrable or not
        val unitRegistrable =
            input.workRegistrable && input.branchRegistrable && workUnitEntity.registrable
        val workId: Int = workUnitEntity.workId
        val workUnitId: Int = workUnitEntity.workUnitId
        val overtime: Boolean = workUnitEntity.overtime
        val isImageRequiredWhenDoingCheckInCheckOut: Boolean =
            input.isImageRequiredWhenDoingCheckInCheckOut
        val startDateTime: String = workUnitEntity.startDateTime
        val endDateTime: String = workUnitEntity.endDateTime
        /**
         * Instant.parse expects an ISO-8601 instant and throws on any other form, and ZoneId.of
         * throws on an unknown zone id. For example, 01:30 UTC in a +07:00 zone gives a local time
         * of 08:30.
         */
        val zonedStartDateTime: ZonedDateTime =
            Instant.parse(startDateTime)
                .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId()))
        /**
         * toEpochSecond gives whole seconds since the epoch, which are the same whatever zone is
         * applied; the zone only changes the local time taken on the next line.
         */
        val startDateMillis = zonedStartDateTime.toEpochSecond()
        val startTime: LocalTime = zonedStartDateTime.toLocalTime()
        val zonedEndDateTime: ZonedDateTime =
            Instant.parse(endDateTime)
                .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId()))
        val endDateMillis = zonedEndDateTime.toEpochSecond()
        val endTime: LocalTime = zonedEndDateTime.toLocalTime()
        /**
         * Times only, with no date. For example, 08:30 and 17:00 give "08:30 - 17:00", and a unit
         * that ends after midnight shows an end hour earlier than its start.
         */
        val workUtilPeriodTime =
            "${startTime.format(DateTimeFormatter.ofPattern("HH:mm"))} - ${endTime.format(DateTimeFormatter.ofPattern("HH:mm"))}"
        /**
         * formatUnitPoint returns a pair: the first value is the unit name and the second is the
         * point label formatted with the coins formatter.
         */
        val unitNamePair =
            (WorkUnitEntity.formatUnitPoint(
                workUnitEntity,
                pointUnitMapper
            ))
        val unitName = unitNamePair.first
        val unitPoint = unitNamePair.second
        val userWorkEntity = workUnitEntity.userWork

        /**
         * The state depends on registrability, overtime, the user's work record (which may be
         * null) and the raw start and end strings, not the zoned values.
         */
        val workUnitState: UnitState =
            unitStateMapper.apply(
                WorkUnitStateMapper.Input(
                    unitRegistrable,
                    overtime,
                    userWorkEntity,
                    startDateTime,
                    endDateTime
                )
            )

        /**
         * Each remark is kept only in its matching state and is an empty string otherwise. A
         * missing work record or a missing remark also gives "", so the view never receives null.
         */
        val rejectedRemark =
            if (workUnitState == UnitState.REGISTER_UNIT_AGAIN) {
                userWorkEntity?.rejectedRemark ?: ""
            } else ""

        val failedRemark =
            if (workUnitState ==
                UnitState.JOB_FAILED
            ) {
                userWorkEntity?.failedRemark ?: ""
            } else ""

        /**
         * The canceled remark needs two conditions: the temporarily-closed state and a
         * userWorkState equal to 8. Either one alone gives "".
         */
        val canceledRemark =
            if (workUnitState == UnitState.JOB_TEMPORARY_CLOSED && userWorkEntity?.userWorkState == 8) {
                userWorkEntity?.canceledRemark ?: ""
            } else ""
        /**
         * -1 when there is no user work record; this value also goes into the fallback overtime
         * and leave entities below.
         */
        val userWorkId =
            userWorkEntity?.userWorkId ?: -1
        /**
         * Uses the mapped overtime record when one exists; otherwise fromWork builds an entity
         * from the user work, work and unit ids.
         */
        val overTimeViewEntity =
            userWorkEntity?.overtimeEntity?.let {
                entityToViewOTMapper.apply(
                    it
                )
            } ?: OtViewEntity.fromWork(
                userWorkId,
                workId,
                workUnitId
            )

        /**
         * Same fallback pattern as overtime: a mapped leave record, or createNoRecord built from
         * the ids when no record exists.
         */
        val workLoveViewEntity =
            userWorkEntity?.workLeaveEntity?.let {
                entityToViewWorkLeaveMapper.apply(it)
            } ?: WorkLeaveViewEntity.createNoRecord(workId, userWorkId, workUnitId)

        /**
         * "-" is shown when there is no work record or no interview label.
         */
        val interviewDateTimeLabel =
            userWorkEntity?.interviewDatetimeLabel ?: "-"

        /**
         * Arguments are positional, so their order must match the ViewEntity constructor. The
         * epoch seconds are narrowed to Int here.
         */
        return WorkUnitView.ViewEntity(
            workId,
            workUnitId,
            userWorkId,
            workUnitState,
            unitName,
            unitPoint,
            workUtilPeriodTime,
            unitRegistrable,
            rejectedRemark,
            failedRemark,
            canceledRemark,
            startDateMillis.toInt(),
            endDateMillis.toInt(),
            isImageRequiredWhenDoingCheckInCheckOut,
            overTimeViewEntity,
            workLoveViewEntity,
            interviewDateTimeLabel
        )
    }
}
