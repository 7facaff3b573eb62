/*
 * Gson model of an error body with a numeric code and a message.
 */
package com.dalverex.dayworkapp.data.point

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CancelWithdrawError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
