/*
 * Envelope for the OTP request response. When data lacks a publicNumber, the error's message and
 * code go into the thrown exception.
 */
package com.dalverex.dayworkapp.data.otp

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetOTP(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("error")
    val error: GetOtpError?,
    @SerializedName("data")
    val data: GetOtpData?,
)
