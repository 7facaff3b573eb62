/*
 * Reply to marking a notification read; Gson fills fields by their JSON keys, and data or error
 * may be null.
 */
package com.dalverex.dayworkapp.data.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseSetNotificationRead(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("data") val data: SetNotificationReadData?,
    @SerializedName("error") val error: SetNotificationReadError?
)
