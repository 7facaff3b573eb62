package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Represents the error returned when creating a user Work fails.
 */
@Keep
data class CreateUserWorkError(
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
