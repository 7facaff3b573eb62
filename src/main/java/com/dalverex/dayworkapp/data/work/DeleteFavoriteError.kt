package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Represents the error returned when deleting a favorite fails.
 */
@Keep
data class DeleteFavoriteError(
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
