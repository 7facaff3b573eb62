/*
 * Describes one notification record that Gson builds from JSON. Each property is matched by its
 * @SerializedName key, so coinsTransaction reads "pointTransaction" and externalLinkUrl reads
 * "externalLink" even though the property names differ. The work, overtime, leave, image, link and
 * coin fields are nullable, so any code reading them must handle their absence.
 */
package com.dalverex.dayworkapp.data.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalverex.dayworkapp.data.point.CoinsTransaction

@Keep
data class NotificationItem(
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("notificationTypeID")
    val notificationTypeID: Int,
    @SerializedName("readStatus")
    val readStatus: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("workID")
    val workID: Int?,
    @SerializedName("workPeriod")
    val workPeriod: NotificationWorkPeriod?,
    @SerializedName("notificationCenterID")
    val notificationCenterID: Int,
    @SerializedName("workStatusID")
    val workStatusID: Int?,
    @SerializedName("workUnitID")
    val workUnitID: Int?,
    @SerializedName("workGroupID")
    val workGroupID: Int?,
    @SerializedName("workUnitIDs")
    val workUnitIDs: List<Int>?,
    @SerializedName("workGroupIDs")
    val workGroupIDs: List<Int>?,
    @SerializedName("pointTransaction")
    val coinsTransaction: CoinsTransaction?,
    @SerializedName("popupImageUrl")
    val popupImageUrl: String?,
    @SerializedName("contentImageUrl")
    val contentImageUrl: String?,
    @SerializedName("externalLink")
    val externalLinkUrl: String?,
    @SerializedName("otStatusID")
    val otStatusID: Int?,
    @SerializedName("otRejectedRemark")
    val otRejectedRemark: String?,
    @SerializedName("otWorkingTime")
    val otWorkingTime: String?,
    @SerializedName("workLeaveStatusID")
    val workLeaveStatusID: Int?,
    @SerializedName("workLeaveRejectedRemark")
    val workLeaveRejectedRemark: String?,
    @SerializedName("workLeaveWorkingTime")
    val workLeaveWorkingTime: String?
)
