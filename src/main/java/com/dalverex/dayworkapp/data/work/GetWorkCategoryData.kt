/*
 * Gson-mapped category response. Unlike the other responses here, its title, description and
 * WorkCategory list may all be null.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetWorkCategoryData(
    @SerializedName("description")
    val description: String?,
    @SerializedName("items")
    val items: List<WorkCategory>?,
    @SerializedName("title")
    val title: String?,
)
