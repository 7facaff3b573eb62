/*
 * Holds a province list response read by Gson: a title, a description and the raw province items.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProvinceData(
    @SerializedName("description") var description: String?,
    @SerializedName("items") var items: List<ProvinceRaw>?,
    @SerializedName("title") var title: String?
)
