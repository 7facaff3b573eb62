package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Represents the error returned when a full-time check-in or check-out fails.
 */
@Keep
data class FullTimeCheckInCheckOutError(
    /**
     * The error code.
     */
    @SerializedName("code")
    val code: Int,

    /**
     * The error message.
     */
    @SerializedName("message")
    val message: String
)
