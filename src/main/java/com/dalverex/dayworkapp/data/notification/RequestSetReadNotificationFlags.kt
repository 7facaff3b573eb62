/*
 * Gson request body carrying the notification ids to flag, under "IDs".
 */
package com.dalverex.dayworkapp.data.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestSetReadNotificationFlags(
    @SerializedName("IDs") val ids: List<Int>,
)
