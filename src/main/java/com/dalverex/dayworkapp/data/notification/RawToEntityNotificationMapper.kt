/*
 * Converts one raw notification item into a NotificationEntity as an RxJava Function, so it can be
 * applied to each item of a response. It copies most fields straight across and turns the work
 * period id into a WorkTab.
 */
package com.dalverex.dayworkapp.data.notification

import javax.inject.Inject
import app.notification.NotificationEntity
import com.dalverex.dayworkapp.domain.work.WorkTab
import io.reactivex.functions.Function

class RawToEntityNotificationMapper @Inject constructor():
    Function<NotificationItem, NotificationEntity> {

    override fun apply(input: NotificationItem): NotificationEntity {
        // An id equal to UpcomingTab's or HistoryTab's value picks that tab, while a missing work
        // period or any other id gives null.
        val workTab = when (input.workPeriod?.workPeriodID) {
            WorkTab.UpcomingTab.value -> WorkTab.UpcomingTab
            WorkTab.HistoryTab.value -> WorkTab.HistoryTab
            else -> null
        }
        // Arguments are passed by position, so their order has to match the NotificationEntity
        // constructor's parameter order.
        return NotificationEntity(
            input.notificationCenterID,
            input.title,
            input.description,
            input.notificationTypeID,
            input.readStatus,
            input.workID,
            workTab,
            input.workUnitID,
            input.workGroupID,
            input.workUnitIDs,
            input.workGroupIDs,
            input.workStatusID,
            input.createdAt,
            input.popupImageUrl,
            input.contentImageUrl,
            input.externalLinkUrl,
            input.otStatusID,
            input.otRejectedRemark,
            input.otWorkingTime,
            input.workLeaveStatusID,
            input.workLeaveRejectedRemark,
            input.workLeaveWorkingTime
        )
    }
}
