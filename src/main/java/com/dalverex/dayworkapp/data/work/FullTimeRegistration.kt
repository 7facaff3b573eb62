package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Represents a full-time registration record.
 */
@Keep
data class FullTimeRegistration(
    /**
     * The full-time status ID of the registration.
     */
    @SerializedName("fullTimeStatusID")
    val fullTimeStatusID: Int,

    /**
     * The ID of the full-time registration record.
     */
    @SerializedName("fullTimeRegistrationID")
    val fullTimeRegistrationID: Int,

    /**
     * The associated full-time clocking information, if any.
     */
    @SerializedName("fullTimeClocking")
    val fullTimeClocking: FullTimeClocking?
)
