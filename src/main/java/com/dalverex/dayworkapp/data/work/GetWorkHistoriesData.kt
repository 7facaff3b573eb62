/*
 * Gson-mapped history response. It may carry one WorkHistoryRaw under item, a list of them under
 * items, or neither, since both are nullable.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetWorkHistoriesData(
    @SerializedName("description")
    val description: String,
    @SerializedName("item")
    val item: WorkHistoryRaw?,
    @SerializedName("items")
    val items: List<WorkHistoryRaw>?,
    @SerializedName("title")
    val title: String,
)
