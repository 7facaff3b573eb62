package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Represents the clocking information of a [FullTimeRegistration].
 */
@Keep
data class FullTimeClocking(
    /**
     * The check-in/check-out type.
     */
    @SerializedName("checkedInOutType")
    val checkedInOutType: Int,

    /**
     * The ID of the associated user clocking entity.
     */
    @SerializedName("fullTimeClockingID")
    val userClockingID: Int,
)
