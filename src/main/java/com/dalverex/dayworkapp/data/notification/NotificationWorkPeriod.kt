/*
 * Gson model for a notification's work period, serialized under "workPeriodID".
 */
package com.dalverex.dayworkapp.data.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationWorkPeriod(
    @SerializedName("workPeriodID") val workPeriodID: Int
)
