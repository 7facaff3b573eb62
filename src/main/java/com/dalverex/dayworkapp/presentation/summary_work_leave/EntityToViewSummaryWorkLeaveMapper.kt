/*
 * Builds the leave-summary view entity by finding the requested unit in a work entity, formatting
 * its times and point value, and joining them with the leave details from Input. As an RxJava
 * Function it can run inside a map step. When no unit matches, it throws instead of returning.
 */
package com.dalverex.dayworkapp.presentation.summary_work_leave

import javax.inject.Inject
import android.content.Context
import app.coins.CoinsLabelFormatter
import app.datetime.format.DateTimeMapper
import app.datetime.format.DateTimeMapper.FormatType
import app.network.error.ApiException2
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity
import io.reactivex.functions.Function

class EntityToViewSummaryWorkLeaveMapper @Inject constructor(
    private val context: Context,
    private val pointUnitMapper: CoinsLabelFormatter,
    private val dateTimeMapper: DateTimeMapper,
) : Function<EntityToViewSummaryWorkLeaveMapper.Input, SummaryWorkLeaveViewEntity> {

    /**
     * The caller supplies everything except the work entity's own data; targetUnitId picks which
     * of its units is summarised.
     */
    data class Input(
        val workEntity: WorkEntity,
        val targetUnitId: Int,
        val notificationIssuedDateTime: String,
        val workLeaveWorkingTime: String,
        val workLeaveSummaryState: WorkLeaveSummaryState,
        val workLeaveRejectedRemark: String?,
    )

    override fun apply(input: Input): SummaryWorkLeaveViewEntity {
        /**
         * A null workUnits list and a list with no matching id both reach the throw below; with
         * duplicate ids, find takes the first.
         */
        return input.workEntity.workUnits?.find { workUnitEntity ->
            workUnitEntity.workUnitId == input.targetUnitId
        }?.let { workUnitEntity ->
            val notificationDateTime = dateTimeMapper.formatRfc3339(input.notificationIssuedDateTime, FormatType.DateAndTimeType2)
            // The start value gives both the date label and the start time, so only the end needs
            // separate formatting.
            val workingDateAndTime = dateTimeMapper.formatRfc3339(workUnitEntity.startDateTime, FormatType.DateAndTimeType3)
            val workingEndTime = dateTimeMapper.formatRfc3339(workUnitEntity.endDateTime, FormatType.DateAndTimeType3)
            // Formatted point value and its unit label.
            val (point, pointUnit) = WorkUnitEntity.formatUnitPoint(workUnitEntity, pointUnitMapper)

            // A missing branch yields branchId -1 and branchName "-"; local times 09:00 and 17:00
            // with point 500 and unit pts give "09:00 - 17:00 | 500 pts".
            SummaryWorkLeaveViewEntity(
                branchId = workUnitEntity.branchEntity?.branchId ?: -1,
                notificationTimeLabel = notificationDateTime.localDateTime,
                workName = input.workEntity.workName,
                branchName = workUnitEntity.branchEntity?.branchName ?: "-",
                workingDateLabel = workingDateAndTime.localDate,
                workingTimeAndPaymentLabel = "${workingDateAndTime.localTime} - ${workingEndTime.localTime} | $point $pointUnit",
                workLeaveSummaryState = input.workLeaveSummaryState,
                workLeaveWorkingTime = input.workLeaveWorkingTime,
                workLeaveRejectedRemark = input.workLeaveRejectedRemark
            )
        }
            ?: throw ApiException2.UnexpectedException(context.getString(R.string.label_work_unit_not_found))
    }
}
