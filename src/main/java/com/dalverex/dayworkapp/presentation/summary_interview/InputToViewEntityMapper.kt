/*
 * Turns a loaded work item plus the notification extras into the summary screen's view entity, as
 * the map step of the view model's load. The notification time is reformatted through
 * DateTimeMapper, and a missing time or description becomes an empty string, so the entity's text
 * fields are never null.
 */
package com.dalverex.dayworkapp.presentation.summary_interview

import javax.inject.Inject
import android.content.Context
import app.datetime.format.DateTimeMapper
import io.reactivex.functions.Function

class InputToViewEntityMapper @Inject constructor(dateTimeMapper: DateTimeMapper,context : Context) : Function<InputEntityToSummaryInterviewViewMapper, SummaryInterviewViewEntity> {

    private val dateTimeMapper: DateTimeMapper = dateTimeMapper

    override fun apply(input: InputEntityToSummaryInterviewViewMapper): SummaryInterviewViewEntity {
        val workEntity = input.mWorkEntity
        val workUnitId = input.mWorkUnitId
        val workGroupId = input.mWorkGroupId
        val workUnitIDs = input.mWorkUnitIDs
        val workGroupIDs = input.mWorkGroupIDs

        val notificationCreatedDateTime = input.notificationCreatedDateTime
        // Joins the formatted date and time parts with a single space; a null input skips
        // formatting and yields an empty string.
        val notificationDateTime = if (notificationCreatedDateTime != null) {
            val rfc3339dateTime =
                dateTimeMapper.formatRfc3339(notificationCreatedDateTime, DateTimeMapper.FormatType.DateAndTimeType2)
            "${rfc3339dateTime.localDate} ${rfc3339dateTime.localTime}"
        } else ""

        val notificationDescription = input.notificationDescription ?: ""

        // branchId is the first branch's id, or null when branches is null or empty; the activity
        // turns that null into -1.
        return SummaryInterviewViewEntity(
            mWorkId = workEntity.workId,
            mWorkPeriodType = workEntity.workPeriodType,
            mWorkUnitId = workUnitId,
            mWorkGroupId = workGroupId,
            mNotificationIssuedDate = notificationDateTime,
            mCompanyApproveYouLabel = notificationDescription,
            mWorkUnitDetail = listOf(),
            branchId = workEntity.branches?.firstOrNull()?.branchId
        )
    }
}
