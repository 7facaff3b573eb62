/*
 * Item of the get-OTP reply, carrying an optional public number.
 */
package com.dalverex.dayworkapp.data.otp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetOtpItem(
    @SerializedName("publicNumber")
    val publicNumber: String?
)
