/*
 * Gson model of a response's error block, with a nullable numeric code and message.
 */
package com.dalverex.dayworkapp.data.resume.user_character

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    var code: Int?,
    @SerializedName("message")
    var message: String?
)
