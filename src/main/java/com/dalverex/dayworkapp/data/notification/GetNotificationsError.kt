/*
 * Gson model of an API error's code and message, used to build the exception when a response lacks
 * items.
 */
package com.dalverex.dayworkapp.data.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetNotificationsError(
        @SerializedName("code") val code: Int,
        @SerializedName("message") val message: String
)
