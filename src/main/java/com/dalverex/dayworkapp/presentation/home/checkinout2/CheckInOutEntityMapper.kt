/*
 * Maps a check-in/check-out result and optional branch details into the entity ExcuseDialog
 * displays, as an RxJava Function usable in a map step. The state picks the label, the RFC 3339
 * processed time is reduced to its local time, and both are joined with a suffix into one line.
 * userWorkId and the branch pass through unchanged.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2

import javax.inject.Inject
import android.content.Context
import app.attendance.checkinout.CheckInCheckOutState
import app.attendance.checkinout.CheckInOutStateResult
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import io.reactivex.functions.Function

class CheckInOutEntityMapper @Inject constructor(
    private val dateTimeMapper: DateTimeMapper,
    private val context: Context
) : Function<CheckInOutEntityMapper.Input, ExcuseDialog.ViewEntity> {

    data class Input(
        val resultCheckedInOutStateEntity: CheckInOutStateResult,
        val branchDetailView: BranchDetailView.ViewEntity?
    )

    override fun apply(input: Input): ExcuseDialog.ViewEntity {
        /**
         * Only CheckIn picks the checked-in label; any other state gets the checked-out label.
         */
        val labelCheckIn = if (input.resultCheckedInOutStateEntity.state == CheckInCheckOutState.CheckIn) {
            context.getString(R.string.label_checked_in_at)
        } else {
            context.getString(R.string.label_checked_out_at)
        }

        val timeSuffix = context.getString(R.string.label_time_suffix)

        /**
         * The line reads label, space, time, space, suffix. trim removes an outer space left when
         * the label or suffix is blank.
         */
        val readableTime = ("$labelCheckIn " +
                dateTimeMapper.formatRfc3339(input.resultCheckedInOutStateEntity.processedTime).localTime +
                " $timeSuffix").trim()

        return ExcuseDialog.ViewEntity(
            input.resultCheckedInOutStateEntity.userWorkId,
            input.branchDetailView,
            readableTime
        )
    }
}
