/*
 * Gson model for an error object with an optional code and message.
 */
package com.dalverex.dayworkapp.data.resume.detail

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    var code: Int? ,
    @SerializedName("message")
    var message: String?
)
