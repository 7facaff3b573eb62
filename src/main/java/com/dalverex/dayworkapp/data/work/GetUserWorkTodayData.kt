/*
 * Holds today's user work as parsed by Gson: a title, a description and a list of UserWork entries
 * that may be null.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetUserWorkTodayData(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<UserWork>?,
)
