/*
 * Error part of the OTP confirm reply, where code and message may be null.
 */
package com.dalverex.dayworkapp.data.otp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmOtpError(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
