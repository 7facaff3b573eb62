/*
 * Builds a SummaryReservedViewEntity from a WorkEntity and notification data. The work id, period
 * type and first branch id come from the entity, and the unit and group ids pass through
 * unchanged. The timestamp is formatted through DateTimeMapper into "date time". A missing
 * timestamp or description becomes an empty string, and the unit detail list is always empty.
 */
package com.dalverex.dayworkapp.presentation.summary_reserve

import javax.inject.Inject
import android.content.Context
import app.datetime.format.DateTimeMapper
import io.reactivex.functions.Function

class EntityToSummaryReservedViewMapper @Inject constructor(
    private val dateTimeMapper: DateTimeMapper,
    context: Context
) : Function<InputEntityToSummaryReservedViewMapper, SummaryReservedViewEntity> {

    override fun apply(input: InputEntityToSummaryReservedViewMapper): SummaryReservedViewEntity {

        val workEntity = input.mWorkEntity
        val workUnitId = input.mWorkUnitId
        val workGroupId = input.mWorkGroupId
        // formatRfc3339 is called only when a timestamp exists, and the result is its local date
        // and local time joined by one space.
        val notificationIssuedDate = if (input.notificationCreatedDateTime != null) {
            val notificationIssuedDateTime = dateTimeMapper.formatRfc3339(
                input.notificationCreatedDateTime,
                DateTimeMapper.FormatType.DateAndTimeType2)
            "${notificationIssuedDateTime.localDate} ${notificationIssuedDateTime.localTime}"
        } else ""
        val companyApproveYou = input.notificationDescription ?: ""

        var workId = workEntity.workId
        var workPeriodType = workEntity.workPeriodType
        var workUnitDetail = listOf<String>()
        var branchId:Int? = null
        // branchId is null when branches is null or empty, and the activity later turns that null
        // into -1.
        branchId = workEntity.branches?.firstOrNull()?.branchId

        return SummaryReservedViewEntity(
            workId, workPeriodType,
            workUnitId, workGroupId, notificationIssuedDate, companyApproveYou,
            workUnitDetail,branchId)
    }
}
