/*
 * Carries three values that Gson reads from JSON: a clocking ID, a time kept as a raw string, and
 * a flag.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming fields that Gson fills by reflection.
 */
@Keep
data class FullTimeResultCheckedInCheckedOut(

    @SerializedName("fullTimeClockingID")
    val fullTimeClockingID: Int,

    @SerializedName("checkedInCheckedOutTime")
    val checkedInCheckedOutTime: String,

    @SerializedName("additionalInfoRequired")
    val additionalInfoRequired: Boolean,

)
