/*
 * Check-in request for one user work, carrying the user work id, latitude, longitude and image
 * URL; the coordinates and URL may be null, and a Gson instance with default settings leaves null
 * fields out of the JSON.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCheckInUserWork(
    @SerializedName("checkedInLat")
    val checkedInLat: Double?,
    @SerializedName("checkedInLng")
    val checkedInLng: Double?,
    @SerializedName("userWorkID")
    val userWorkID: Int,
    @SerializedName("checkedInImageUrl")
    val checkedInImageUrl: String?
)
