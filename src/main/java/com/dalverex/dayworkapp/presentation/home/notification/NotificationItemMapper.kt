/*
 * Converts a NotificationEntity into the NotificationViewEntity the list shows, implemented as an
 * RxJava Function so it can serve as a map step. The view type comes from NotificationTypeMapper.
 * The display time is formatted through DateTimeMapper and followed by a string-resource suffix.
 * The remaining fields are copied across.
 */
package com.dalverex.dayworkapp.presentation.home.notification

import javax.inject.Inject
import android.content.Context
import app.datetime.format.DateTimeMapper
import app.notification.NotificationEntity
import app.notification.NotificationTypeMapper
import com.dalverex.dayworkapp.R
import io.reactivex.functions.Function

class NotificationItemMapper @Inject constructor(private val dateTimeMapper: DateTimeMapper,
                             private val notificationStateMapper: NotificationTypeMapper,
                             private val mContext: Context) : Function<NotificationEntity, NotificationViewEntity> {

    override fun apply(input: NotificationEntity): NotificationViewEntity {
        // A null userWorkState is passed to the type mapper as -1.
        val type =
            notificationStateMapper.apply(
                NotificationTypeMapper.Input(
                    notificationTypeId = input.notificationTypeId,
                    userWorkState = input.userWorkState ?: -1
                )
            )
        val date = dateTimeMapper.formatRfc3339(input.created, DateTimeMapper.FormatType.DateAndTimeType2)
        // The result is localDate, a space, localTime, a space and the suffix text; the raw
        // created value is kept separately in dateTimeOriginal.
        val created = "${date.localDate} ${date.localTime} ${mContext.getString(R.string.label_time_suffix)}"

        // Apart from viewType and the two date fields, title is the only value changed: null
        // becomes an empty string.
        return NotificationViewEntity(
            id = input.notificationId,
            title = input.title ?: "",
            description = input.description,
            dateTime = created,
            dateTimeOriginal = input.created,
            workId = input.workId,
            workPeriodType = input.workPeriodType,
            workUnitId  = input.workUnitId,
            workGroupId = input.workGroupId,
            workUnitIds = input.workUnitIds,
            workGroupIds = input.workGroupIds,
            viewType = type,
            isReadStatus = input.isReadStatus,
            newsPopupImageUrl = input.newsPopupImageUrl,
            newsContentImageUrl = input.newsContentImageUrl,
            externalLinkUrl = input.externalLinkUrl,

            otStatusId = input.otStatusId,
            otRejectedRemark = input.otRejectedRemark,
            otWorkingTime = input.otWorkingTime,

            workLeaveStatusId = input.workLeaveStatusId,
            workLeaveRejectedRemark = input.workLeaveRejectedRemark,
            workLeaveWorkingTime = input.workLeaveWorkingTime
        )
    }
}
