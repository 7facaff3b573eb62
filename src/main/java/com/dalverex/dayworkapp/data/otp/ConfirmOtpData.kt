/*
 * OTP confirm reply payload: optional title, description and an item holding the public number.
 */
package com.dalverex.dayworkapp.data.otp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmOtpData(
    @SerializedName("description")
    val description: String?,
    @SerializedName("item")
    val item: ConfirmOtpItem?,
    @SerializedName("title")
    val title: String?
)
