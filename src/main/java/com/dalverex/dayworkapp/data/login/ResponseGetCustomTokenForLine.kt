/*
 * Reply to a Line custom token request, with a message, a success flag defaulting to false, and a
 * nullable token.
 */
package com.dalverex.dayworkapp.data.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetCustomTokenForLine(
    @SerializedName("message") val message: String?,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("custom_token") val custom_token: String?,
)
