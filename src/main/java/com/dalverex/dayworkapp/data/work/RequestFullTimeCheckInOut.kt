/*
 * Gson request body with a registration ID, an integer checkedInOutType and an optional image,
 * coordinates and reference; fullTimeAttendanceReferId is sent under the JSON key referTo. As a
 * plain class, it compares by identity.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RequestFullTimeCheckInOut(
    @SerializedName("fullTimeRegistrationID")
    val fullTimeRegistrationId: Int,
    @SerializedName("checkedInOutType")
    val checkedInOutType: Int,
    @SerializedName("checkedInOutImage")
    val checkedInOutImage: String?,
    @SerializedName("checkedInOutLat")
    val checkedInOutLat: Double?,
    @SerializedName("checkedInOutLng")
    val checkedInOutLng: Double?,
    @SerializedName("referTo")
    val fullTimeAttendanceReferId: Int?
)
