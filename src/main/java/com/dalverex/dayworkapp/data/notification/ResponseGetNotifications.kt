/*
 * Parsed get-notifications reply: a version string, with error and data both nullable so either
 * may be absent.
 */
package com.dalverex.dayworkapp.data.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetNotifications(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("error") val error: GetNotificationsError?,
    @SerializedName("data") val data: GetNotificationsData?,
)
