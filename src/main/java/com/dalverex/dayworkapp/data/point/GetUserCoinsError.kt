/*
 * Error body for the user coins request, carrying a numeric code and a message.
 */
package com.dalverex.dayworkapp.data.point

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetUserCoinsError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)
