/*
 * Gson model of an API error, holding an optional numeric code and message.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DistrictError(
    @SerializedName("code")
    var code: Int?,
    @SerializedName("message")
    var message: String?
)
