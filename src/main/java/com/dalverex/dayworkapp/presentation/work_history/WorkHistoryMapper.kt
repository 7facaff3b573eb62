package com.dalverex.dayworkapp.presentation.work_history

import app.timezone.TimeZoneConfig
import com.dalverex.dayworkapp.domain.work.FullTimeHistoryUnitEntity
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtViewEntity
import io.reactivex.functions.Function
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class WorkHistoryMapper(private val zoneIdProvider: TimeZoneConfig): Function<FullTimeHistoryUnitEntity, FullTimeHistoryUnitViewEntity> {
    override fun apply(input: FullTimeHistoryUnitEntity) = with(input) {
        // The times are converted into the configured time zone before they are formatted, so the
        // shown hours follow that zone and not the device's zone.
        val start = org.threeten.bp.d.X(startTime)
            .z(ZoneId.of(zoneIdProvider.getTimeZoneId())).W()
        val end = org.threeten.bp.d.X(endTime)
            .z(ZoneId.of(zoneIdProvider.getTimeZoneId())).W()
        // This produces a range such as "08:00 - 17:00" in 24-hour form.
        val workUnitWorkTime = "${start.H(DateTimeFormatter.ofPattern("HH:mm"))} - ${end.H(DateTimeFormatter.ofPattern("HH:mm"))}"
        // The applicant is passed as -1, and the full-time id is used as the job id.
        val otViewEntity = OtViewEntity.Factory.create(jobId = fullTimeId, workId = workId, applicant = -1)
        FullTimeHistoryUnitViewEntity(fullTimeId, numberOfPeopleRecruiting, compensationAmount, lat, lng, locationName, locationNameTH, locationNameEN, startTime, endTime, imageRequired, createdAt, workId, workUnitWorkTime, otViewEntity)
    }
}
