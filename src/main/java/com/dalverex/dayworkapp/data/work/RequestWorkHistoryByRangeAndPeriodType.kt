/*
 * Gson-mapped request for work history between two datetime strings for one work period and
 * language; all four fields are required and immutable.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestWorkHistoryByRangeAndPeriodType(
    @SerializedName("workPeriodID") val workPeriodID: Int,
    @SerializedName("language") val language: String,
    @SerializedName("startDatetime") val startDatetime: String,
    @SerializedName("endDatetime") val endDatetime: String,
)
