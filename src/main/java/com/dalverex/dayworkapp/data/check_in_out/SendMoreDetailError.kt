/*
 * Error payload with a numeric code and message text, found in the response's error field.
 */
package com.dalverex.dayworkapp.data.check_in_out

import com.google.gson.annotations.SerializedName

data class SendMoreDetailError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)
