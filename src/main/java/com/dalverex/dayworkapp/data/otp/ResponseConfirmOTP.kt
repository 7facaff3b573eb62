/*
 * Envelope for the confirmation response. confirmOtp reads only data and treats null as a
 * conflict.
 */
package com.dalverex.dayworkapp.data.otp

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseConfirmOTP(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("error")
    val error: ConfirmOtpError?,
    @SerializedName("data")
    val data: ConfirmOtpData?,
)
