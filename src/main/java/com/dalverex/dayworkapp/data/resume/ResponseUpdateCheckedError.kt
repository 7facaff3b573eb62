/*
 * Gson model for the error code and message returned when an update fails.
 */
package com.dalverex.dayworkapp.data.resume

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseUpdateCheckedError(
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String
)
