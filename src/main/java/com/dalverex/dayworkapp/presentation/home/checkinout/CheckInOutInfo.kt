/*
 * Adapts a full-time job view entity into an AttendanceItem for the check-in/check-out screen.
 * Branch and work fields are read from the wrapped entity on every access, the id and time come
 * from the current clock, and the labels come from string resources chosen by the job state.
 * Instances are built through the assisted Factory: the factory call supplies the entity, and
 * injection supplies the mapper and context.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout

import android.content.Context
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceItem
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import org.threeten.bp.Instant

class CheckInOutInfo @AssistedInject constructor(
    @Assisted private val viewEntity: FullTimeView.ViewEntity,
    private val dateTimeMapper: DateTimeMapper,
    private val context: Context
) : AttendanceItem {

    @AssistedInject.Factory
    interface Factory {
        fun create(viewEntity: FullTimeView.ViewEntity): CheckInOutInfo
    }

    /**
     * Recomputed on every read from Instant.now(), so this is the current local date, not the date
     * of any check event, and two reads on either side of midnight give different ids.
     */
    override val itemId: String
        get() = dateTimeMapper.formatEpochMillis(
            epochMillis = Instant.now().toEpochMilli(),
            mapperType = DateTimeMapper.FormatType.DateAndTimeType3
        ).localDate
    override val isVerifiedByDayWork: Boolean
        get() = viewEntity.branchDetailView.isVerifiedByDW
    override val senderName: String
        get() = viewEntity.branchDetailView.branchLocationEntity?.name.orEmpty()
    /**
     * Uses the same formatting as itemId but keeps the local time part, so it also changes between
     * reads.
     */
    override val time: String
        get() = dateTimeMapper.formatEpochMillis(
            epochMillis = Instant.now().toEpochMilli(),
            mapperType = DateTimeMapper.FormatType.DateAndTimeType3
        ).localTime
    /**
     * The company image URL of the branch; workingTimeText below holds the working time.
     */
    override val companyImageUrl: String?
        get() = viewEntity.branchDetailView.companyImageUrl
    override val isPhotoRequired: Boolean
        get() = viewEntity.entity.isPhotoRequiredWhenPerformingCheckInCheckOut
    override val workingTimeText: String
        get() = viewEntity.workingTime
    override val workName: String
        get() = viewEntity.branchDetailView.workName
    /**
     * Returns a check-in or check-out label rather than an identifier, and any state other than
     * the two handled ones yields an empty string.
     */
    override val workId: String
        get() = when (viewEntity.state) {
            FullTimeView.JobState.CheckInState -> context.getString(R.string.label_check_in)
            FullTimeView.JobState.CheckOutState -> context.getString(R.string.label_check_out)
            else -> ""
        }
    override val statusText: String
        get() = when (viewEntity.state) {
            FullTimeView.JobState.CheckInState -> context.getString(R.string.label_page_check_in_title)
            FullTimeView.JobState.CheckOutState -> context.getString(R.string.label_page_check_out_title)
            else -> ""
        }
}
