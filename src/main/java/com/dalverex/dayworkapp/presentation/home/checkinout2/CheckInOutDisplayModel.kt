/*
 * Adapts one work unit and its optional branch details into the AttendanceItem fields. Each
 * property is computed on every read from the two assisted entities. Branch-derived text falls
 * back to an empty string when the branch is null. Labels that depend on the unit state come from
 * string resources through the injected Context. Factory takes the two entities, and injection
 * supplies the date mapper and Context.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2

import android.content.Context
import app.datetime.format.DateTimeMapper
import app.datetime.format.DateTimeMapper.FormatType
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceItem
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import org.threeten.bp.Instant

class CheckInOutDisplayModel @AssistedInject constructor(
    @Assisted private val workUnitView: WorkUnitView.ViewEntity,
    @Assisted private val branchDetailView: BranchDetailView.ViewEntity?,
    private val dateTimeMapper: DateTimeMapper,
    private val context: Context
) : AttendanceItem {

    /**
     * Multiplying by 1000L computes the milliseconds as a Long, so a start of 90 becomes 90000.
     * Only the local date part is kept, so two units starting on the same local day get the same
     * itemId.
     */
    override val itemId: String
        get() = dateTimeMapper.formatEpochMillis(
            workUnitView.startTimeInEpoch * 1000L,
            FormatType.DateAndTimeType3
        ).localDate

    /**
     * A missing branch reads as not verified, never null.
     */
    override val isVerifiedByDayWork: Boolean
        get() = branchDetailView?.isVerifiedByDW ?: false

    /**
     * A null branch, a null location entity or a null name all give an empty string.
     */
    override val senderName: String
        get() = branchDetailView?.branchLocationEntity?.name ?: ""

    override val time: String
        get() {
            // Uses the current clock, not the unit's start time, so this value changes on every
            // read.
            val now = Instant.now().toEpochMilli()
            return dateTimeMapper.formatEpochMillis(
                now,
                FormatType.DateAndTimeType3
            ).localTime
        }

    override val companyImageUrl: String?
        get() = branchDetailView?.companyImageUrl

    override val isPhotoRequired: Boolean
        get() = workUnitView.isPhotoRequiredWhenCheckInOut

    override val workingTimeText: String
        get() = workUnitView.timeLabel

    override val workName: String
        get() = branchDetailView?.workName ?: ""

    /**
     * Returns the check-in or check-out label for the unit state; every other UnitState gives an
     * empty string.
     */
    override val workId: String
        get() = when (workUnitView.unitState) {
            UnitState.CHECK_IN -> context.getString(R.string.label_check_in)
            UnitState.CHECK_OUT -> context.getString(R.string.label_check_out)
            else -> ""
        }

    /**
     * Uses the same state switch as workId, but with the page title strings.
     */
    override val statusText: String
        get() = when (workUnitView.unitState) {
            UnitState.CHECK_IN -> context.getString(R.string.label_page_check_in_title)
            UnitState.CHECK_OUT -> context.getString(R.string.label_page_check_out_title)
            else -> ""
        }

    /**
     * Callers pass only the two view entities; the injector fills in DateTimeMapper and Context.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(
            workUnitView: WorkUnitView.ViewEntity,
            branchDetailView: BranchDetailView.ViewEntity?
        ): CheckInOutDisplayModel
    }
}
