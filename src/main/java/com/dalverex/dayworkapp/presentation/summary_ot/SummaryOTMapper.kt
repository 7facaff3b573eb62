/*
 * Turns a work entity plus OT notification details into the display-ready SummaryOTViewEntity that
 * SummaryOTActivity renders. As an RxJava Function, it can be used as a mapping step. apply finds
 * the work unit whose id matches targetUnitId and formats the notification time and the unit's
 * start and end through DateTimeMapper. It then builds the time-and-payment label with
 * CoinsLabelFormatter. The OT state, working time and remark pass through unchanged.
 */
package com.dalverex.dayworkapp.presentation.summary_ot

import javax.inject.Inject
import android.content.Context
import app.coins.CoinsLabelFormatter
import app.datetime.format.DateTimeMapper
import app.network.error.ApiException2
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity
import io.reactivex.functions.Function

class SummaryOTMapper @Inject constructor(
    private val context: Context,
    private val pointUnitMapper: CoinsLabelFormatter,
    private val dateTimeMapper: DateTimeMapper
): Function<SummaryOTMapper.Input, SummaryOTViewEntity> {

    /**
     * targetUnitId selects one unit of workEntity; the remaining fields are copied or formatted
     * into the view entity.
     */
    data class Input(
        val workEntity: WorkEntity,
        val targetUnitId: Int,
        val notificationIssuedDateTime: String,
        val otWorkingTime: String,
        val otSummaryState: OTSummaryState,
        val otRejectedRemark: String?
    )


    override fun apply(input: Input): SummaryOTViewEntity {

        /**
         * Throws UnexpectedException with a localized message when workUnits is null or no unit
         * has the id; inside an RxJava operator, that throw becomes an error signal.
         */
        val targetUnit = input.workEntity.workUnits?.firstOrNull { it.workUnitId == input.targetUnitId }
            ?: throw ApiException2.UnexpectedException(context.getString(R.string.label_work_unit_not_found))

        /**
         * The notification time and the unit times use different format types, and the later steps
         * read localDateTime, localDate and localTime from the results.
         */
        val notificationIssuedDateTime =
            dateTimeMapper.formatRfc3339(input.notificationIssuedDateTime, DateTimeMapper.FormatType.DateAndTimeType2)

        val startDateTime =
            dateTimeMapper.formatRfc3339(targetUnit.startDateTime, DateTimeMapper.FormatType.DateAndTimeType3)
        val endDateTime =
            dateTimeMapper.formatRfc3339(targetUnit.endDateTime, DateTimeMapper.FormatType.DateAndTimeType3)

        /**
         * Becomes -1 when the unit has no branch, so this summary does not enable the activity's
         * OK button.
         */
        val branchId = targetUnit.branchEntity?.branchId ?: -1

        val notificationTimeLabel = notificationIssuedDateTime.localDateTime
        val workName = input.workEntity.workName
        val branchName = targetUnit.branchEntity?.branchName ?: "-"
        val workingDateLabel = startDateTime.localDate
        /**
         * For example, formatted times 09:00 and 17:00 with a point pair of "120" and "pts" give
         * "09:00 - 17:00 | 120 pts".
         */
        val workingTimeAndPaymentLabel = "${startDateTime.localTime} - ${endDateTime.localTime} | ${
            WorkUnitEntity.formatUnitPoint(targetUnit, pointUnitMapper).let { it.first + " " + it.second }
        }"

        val otSummaryState = input.otSummaryState


        return SummaryOTViewEntity(
            branchId = branchId,
            notificationTimeLabel = notificationTimeLabel,
            workName = workName,
            branchName = branchName,
            workingDateLabel = workingDateLabel,
            workingTimeAndPaymentLabel = workingTimeAndPaymentLabel,
            otSummaryState = otSummaryState,
            otWorkingTime = input.otWorkingTime,
            otRejectedRemark = input.otRejectedRemark
        )
    }
}
