/*
 * Gson-mapped work-units response with a title, a description and one nullable
 * WorkUnitsAndRegistrable under item. It has no list field.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetWorkUnitsData(
    @SerializedName("description")
    val description: String,
    @SerializedName("item")
    val item: WorkUnitsAndRegistrable?,
    @SerializedName("title")
    val title: String,
)
