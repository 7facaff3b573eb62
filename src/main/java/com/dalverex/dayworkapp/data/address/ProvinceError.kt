/*
 * Holds an error read by Gson: a numeric code and a message, both nullable.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProvinceError(
    @SerializedName("code") var code: Int?,
    @SerializedName("message") var message: String?
)
