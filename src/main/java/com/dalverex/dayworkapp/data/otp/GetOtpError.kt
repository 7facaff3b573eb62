/*
 * Error part of the get-OTP reply; code and message are both nullable.
 */
package com.dalverex.dayworkapp.data.otp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetOtpError(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
