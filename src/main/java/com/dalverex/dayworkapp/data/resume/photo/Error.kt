/*
 * Error block of a photo response, with an optional numeric code and an optional message.
 */
package com.dalverex.dayworkapp.data.resume.photo

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    var code: Int?,
    @SerializedName("message")
    var message: String?
)
