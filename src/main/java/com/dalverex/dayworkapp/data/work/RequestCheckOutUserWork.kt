/*
 * Check-out request for one user work, carrying the user work id, latitude, longitude and image
 * URL; the coordinates and URL may be null, and a Gson instance with default settings leaves null
 * fields out of the JSON.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCheckOutUserWork(
    @SerializedName("checkedOutLat")
    val checkedOutLat: Double?,
    @SerializedName("checkedOutLng")
    val checkedOutLng: Double?,
    @SerializedName("userWorkID")
    val userWorkID: Int,
    @SerializedName("checkedOutImageUrl")
    val checkedOutImageUrl: String?
)
