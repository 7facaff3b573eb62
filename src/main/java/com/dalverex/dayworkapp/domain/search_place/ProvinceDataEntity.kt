package com.dalverex.dayworkapp.domain.search_place

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A province with the position of its centre, as listed in the th_provinces.json asset.
 */
@Keep
data class ProvinceDataEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
