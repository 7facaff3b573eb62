/*
 * Holds one notification or news item as an immutable record returned by both the news and
 * notification repositories; notificationId, notificationTypeId, isReadStatus and created are
 * required, while all other fields may be null.
 */
package app.notification

import com.dalverex.dayworkapp.domain.work.WorkTab

data class NotificationEntity(
    val notificationId: Int,
    val title: String?,
    val description: String?,
    val notificationTypeId: Int,
    val isReadStatus: Boolean,
    val workId: Int?,
    val workPeriodType: WorkTab?,
    val workUnitId: Int?,
    val workGroupId: Int?,
    val workUnitIds: List<Int>?,
    val workGroupIds: List<Int>?,
    val userWorkState: Int?,
    val created: String,
    val newsPopupImageUrl: String?,
    val newsContentImageUrl: String?,
    val externalLinkUrl: String?,
    val otStatusId: Int?,
    val otRejectedRemark: String?,
    val otWorkingTime: String?,
    val workLeaveStatusId: Int?,
    val workLeaveRejectedRemark: String?,
    val workLeaveWorkingTime: String?
) {
    /**
     * Overrides the generated text, and most labels differ from the property names, for example
     * mReadStatus for isReadStatus and mWorkUnitIDs for workUnitIds, though all 22 properties are
     * printed and equals and hashCode stay generated.
     */
    override fun toString(): String {
        return "NotificationEntity(mNotificationId=$notificationId, mTitle=$title, mDescription=$description, mNotificationTypeId=$notificationTypeId, mReadStatus=$isReadStatus, mWorkId=$workId, mWorkPeriodType=$workPeriodType, mWorkUnitId=$workUnitId, mWorkGroupId=$workGroupId, mWorkUnitIDs=$workUnitIds, mWorkGroupIDs=$workGroupIds, mUserWorkState=$userWorkState, mCreated=$created, newsPopupImageUrl=$newsPopupImageUrl, newsContentImageUrl=$newsContentImageUrl, externalLinkUrl=$externalLinkUrl, otStatusId=$otStatusId, otRejectedRemark=$otRejectedRemark, otWorkingTime=$otWorkingTime, workLeaveStatusId=$workLeaveStatusId, workLeaveRejectedRemark=$workLeaveRejectedRemark, workLeaveWorkingTime=$workLeaveWorkingTime)"
    }
}
