/*
 * Error part of the mark-read reply: a numeric code and a message.
 */
package com.dalverex.dayworkapp.data.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SetNotificationReadError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)
