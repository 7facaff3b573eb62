/*
 * Gson request body asking for an OTP, sent as phoneNumber and countryID keys.
 */
package com.dalverex.dayworkapp.data.otp

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RequestGetOTP(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("countryID")
    val countryID: Int,
)
