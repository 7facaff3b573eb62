/*
 * Gson model that pairs a title and description with groups of work records by month.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Items is nullable, so callers must check it before use.
 */
@Keep
data class GetUserWorkByMonthData(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<GetUserWorkByMonthItem>?
)
