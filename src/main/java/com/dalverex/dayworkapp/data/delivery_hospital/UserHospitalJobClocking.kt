/*
 * Gson model of one clocking entry for a hospital job: its ID, check-in/out type and timestamp
 * text.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import com.google.gson.annotations.SerializedName

data class UserHospitalJobClocking(
    @SerializedName("userClockingID") var userClockingID: Int,
    @SerializedName("checkedInOutType") var checkedInOutType: Int,
    @SerializedName("checkedInOutAt") var checkedInOutAt: String
)
