/*
 * Turns a check-in/out record plus branch details into the text and branch data that ExcuseDialog
 * shows. Because it is an RxJava Function, it can be passed straight to map.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout

import javax.inject.Inject
import android.content.Context
import app.attendance.checkinout.CheckInOutRecord
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.work.CheckInOutState
import io.reactivex.functions.Function

class CheckedInOutTextMapper @Inject constructor(
    private val dateTimeMapper: DateTimeMapper,
    private val context: Context
) : Function<CheckedInOutTextMapper.Input, ExcuseDialog.ViewEntity> {
    data class Input(
        val fullTimeResultCheckedInOutStateEntity: CheckInOutRecord,
        val branchDetailView: BranchDetailView.ViewEntity
    )

    override fun apply(input: Input): ExcuseDialog.ViewEntity {
        /**
         * Only CheckInState selects the checked-in label, and every other state falls back to the
         * checked-out label.
         */
        val prefix = if (input.fullTimeResultCheckedInOutStateEntity.state is CheckInOutState.CheckInState) {
            context.getString(R.string.label_checked_in_at)
        } else {
            context.getString(R.string.label_checked_out_at)
        }
        /**
         * processedTime is parsed as an RFC 3339 timestamp, and only its local time part is kept.
         */
        val time = dateTimeMapper.formatRfc3339(
            dateTimeIn3339RFC = input.fullTimeResultCheckedInOutStateEntity.processedTime
        ).localTime
        val suffix = context.getString(R.string.label_time_suffix)
        /**
         * trim removes the outer space left over when the prefix or suffix resource is blank.
         */
        return ExcuseDialog.ViewEntity(
            branchViewEntity = input.branchDetailView,
            "$prefix $time $suffix".trim()
        )
    }
}
