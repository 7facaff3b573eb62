/*
 * Converts an OT view entity, paired with its work unit, into the domain OTEntity. The view state
 * goes through OtStateMapper. The local start and end times are anchored to the work unit's
 * calendar date in the configured zone, then TimeRangeConverter turns them into RFC 3339 strings.
 * The IDs, photo URI and request reason are copied across unchanged.
 */
package com.dalverex.dayworkapp.presentation.ot

import javax.inject.Inject
import app.network.error.ApiException2
import app.timezone.TimeZoneConfig
import com.dalverex.dayworkapp.domain.work.OTEntity
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import io.reactivex.functions.Function
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class OtEntityMapper @Inject constructor(
    private val viewToEntityOTStateMapper: OtStateMapper,
    private val localTimeToRFC3339OTMapper: TimeRangeConverter,
    private val zoneIdProvider: TimeZoneConfig,
) : Function<Pair<OtViewEntity, WorkUnitView.ViewEntity?>, OTEntity> {
    override fun apply(input: Pair<OtViewEntity, WorkUnitView.ViewEntity?>): OTEntity {
        val (ot, workUnit) = input

        // A missing work unit leaves no date to anchor the times to, so the mapping stops with an
        // exception instead of producing an entity; inside an Rx map this reaches subscribers as
        // an error.
        if (workUnit == null) {
            throw ApiException2.UnexpectedException("WorkUnit must not be null!")
        }

        val state = viewToEntityOTStateMapper.apply(ot.otState)
        val startHour = ot.localStartTime
        val endHour = ot.localEndTime

        // The unit start is read as epoch seconds and viewed in the configured time zone, so the local
        // date matches the user's calendar day rather than the UTC one.
        val localDate = Instant
            .ofEpochSecond(workUnit.startTimeInEpoch.toLong())
            .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId()))
            .toLocalDate()

        // Only the date comes from the work unit; the hour and minute come from the OT itself.
        val convertedData = localTimeToRFC3339OTMapper.apply(
            TimeRangeConverter.TimeRangeInput(
                startTimeLocal = startHour,
                endTimeLocal = endHour,
                targetDate = localDate
            )
        )

        return OTEntity(
            otId = ot.otId,
            workId = ot.workId,
            workUnitId = ot.workUnitId,
            userWorkId = ot.userWorkId,
            otState = state,
            startDateTime = convertedData.startTimeRFC3339,
            endDateTime = convertedData.endTimeRFC3339,
            photoAttachedUri = ot.photoAttachedUri,
            otRequestReason = ot.otRequestReason,
        )
    }
}
