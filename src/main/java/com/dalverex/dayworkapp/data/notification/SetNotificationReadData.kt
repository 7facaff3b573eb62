/*
 * Success payload of the mark-read reply: a non-null title and description string.
 */
package com.dalverex.dayworkapp.data.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SetNotificationReadData(
    @SerializedName("description") val description: String,
    @SerializedName("title") val title: String
)
