/*
 * Converts a full-time history unit into its view entity, copying the fields across and adding a
 * "HH:mm - HH:mm" work time and an OT entity. Both times are ISO instants, shifted into the zone
 * given by TimeZoneConfig; a bad instant or zone id throws during apply.
 */
package com.dalverex.dayworkapp.presentation.work_history

import javax.inject.Inject
import app.timezone.TimeZoneConfig
import com.dalverex.dayworkapp.domain.work.FullTimeHistoryUnitEntity
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtViewEntity
import io.reactivex.functions.Function
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class WorkHistoryMapper @Inject constructor(private val zoneIdProvider: TimeZoneConfig): Function<FullTimeHistoryUnitEntity, FullTimeHistoryUnitViewEntity> {
    override fun apply(input: FullTimeHistoryUnitEntity) = with(input) {
        // For example, an instant at 01:30Z in a +07:00 zone gives 08:30, so the work time reads
        // like "08:30 - 17:00".
        val start = org.threeten.bp.Instant.parse(startTime)
            .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId())).toLocalTime()
        val end = org.threeten.bp.Instant.parse(endTime)
            .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId())).toLocalTime()
        val workUnitWorkTime = "${start.format(DateTimeFormatter.ofPattern("HH:mm"))} - ${end.format(DateTimeFormatter.ofPattern("HH:mm"))}"
        // No user work id exists for a history unit, so -1 is passed and the OT entity is built
        // from the work and unit ids alone.
        val otViewEntity = OtViewEntity.fromWork(userWorkId = -1, workId = workID, workUnitId = fullTimeID)
        FullTimeHistoryUnitViewEntity(fullTimeID, numberOfPeopleRecruiting, compensationAmount, lat, lng, locationName, locationNameTH, locationNameEN, startTime, endTime, imageRequired, createdAt, workID, workUnitWorkTime, otViewEntity)
    }
}
