/*
 * Gson-mapped works response. It may carry one WorkItem under item or a list of them under items,
 * and both fields are nullable.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetWorksData(
    @SerializedName("description")
    val description: String,
    @SerializedName("item")
    val item: WorkItem?,
    @SerializedName("items")
    val items: List<WorkItem>?,
    @SerializedName("title")
    val title: String,
)
