/*
 * Holds a venue's name and coordinates as read from JSON, and every field may be null.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Venues (
    @SerializedName("lat")      val lat: Double?,
    @SerializedName("lng")      val lng: Double?,
    @SerializedName("name")     val name: String?,
)
