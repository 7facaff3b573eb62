/*
 * Gson model of a notifications payload: a title, a description, an optional single item and an
 * optional item list.
 */
package com.dalverex.dayworkapp.data.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetNotificationsData(
        @SerializedName("description") val description: String,
        @SerializedName("item") val item: NotificationItem?,
        @SerializedName("items") val items: List<NotificationItem>?,
        @SerializedName("title") val title: String
)
