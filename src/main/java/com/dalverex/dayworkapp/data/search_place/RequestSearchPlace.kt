/*
 * Request body of the geocode lookup, with coordinates serialized as "lat" and "lng".
 */
package com.dalverex.dayworkapp.data.search_place

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestSearchPlace(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)
