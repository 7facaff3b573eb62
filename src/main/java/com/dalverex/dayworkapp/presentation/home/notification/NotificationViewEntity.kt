package com.dalverex.dayworkapp.presentation.home.notification

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.domain.work.WorkTab

/**
 * A data class, so equality and diffing cover all fields; adding a field changes when rows redraw.
 */
data class NotificationViewEntity(
    val mNotificationId: Int,
    val mNotificationTitle: String,
    val mNotificationDescription: String?,
    val mNotificationDateTime: String,
    val mNotificationDateTimeOriginal: String,
    val mWorkId: Int?,
    val mWorkPeriodType: WorkTab?,
    val mWorkUnitId: Int?,
    val mWorkGroupId: Int?,
    val mWorkUnitIDs: List<Int>?,
    val mWorkGroupIDs: List<Int>?,
    val mNotificationViewType: NotificationState,
    val mReadStatus: Boolean,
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
     * Every notification row shares one layout regardless of its notification state.
     */
    override fun getLayoutId() = R.layout.layout_notification_item
}
