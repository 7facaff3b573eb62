/*
 * Error block of the response: a numeric code and an optional message.
 */
package com.dalverex.dayworkapp.data.resume.preview

import com.google.gson.annotations.SerializedName

data class Error (
    @SerializedName("code") val code : Int,
    @SerializedName("message") val message : String?
)
