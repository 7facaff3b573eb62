/*
 * Holds everything one notification row shows or acts on. It is a data class, so the diff
 * callback's content check compares all of these fields at once.
 */
package com.dalverex.dayworkapp.presentation.home.notification

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.domain.work.WorkTab

data class NotificationViewEntity(
    val id: Int,
    val title: String,
    val description: String?,
    val dateTime: String,
    val dateTimeOriginal: String,
    val workId: Int?,
    val workPeriodType: WorkTab?,
    val workUnitId: Int?,
    val workGroupId: Int?,
    val workUnitIds: List<Int>?,
    val workGroupIds: List<Int>?,
    val viewType: NotificationState,
    val isReadStatus: Boolean,
    val newsPopupImageUrl: String?,
    val newsContentImageUrl: String?,
    val externalLinkUrl: String?,
    val otStatusId: Int?,
    val otRejectedRemark: String?,
    val otWorkingTime: String?,
    val workLeaveStatusId: Int?,
    val workLeaveRejectedRemark: String?,
    val workLeaveWorkingTime: String?
) : LayoutProvider {

    /**
     * Each notification row uses the same layout, so this value is the same for every instance.
     */
    override val layoutId = R.layout.layout_notification_item
}
