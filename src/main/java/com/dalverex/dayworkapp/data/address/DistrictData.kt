/*
 * Gson model of a district list response body: an optional title and description plus the
 * DistrictRaw items.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DistrictData(
    @SerializedName("description")
    var description: String?,
    @SerializedName("items")
    var items: List<DistrictRaw>?,
    @SerializedName("title")
    var title: String?
)
