/*
 * Pairs a month label, kept as a raw string, with that month's UserWork entries, as read by Gson.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetUserWorkByMonthItem(
    @SerializedName("month")
    val month: String,
    @SerializedName("userWorks")
    val userWorks: List<UserWork>
)
