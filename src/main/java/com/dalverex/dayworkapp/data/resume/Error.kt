/*
 * Gson model for a response's error block: a numeric code and a message.
 */
package com.dalverex.dayworkapp.data.resume

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?
)
