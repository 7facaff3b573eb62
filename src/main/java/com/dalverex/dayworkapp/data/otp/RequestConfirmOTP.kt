/*
 * Gson request body for OTP confirmation, sent under the publicNumber and verifyNumber keys.
 */
package com.dalverex.dayworkapp.data.otp

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RequestConfirmOTP(
    @SerializedName("publicNumber")
    val publicNumber: String,
    @SerializedName("verifyNumber")
    val verifyNumber: String,
)
