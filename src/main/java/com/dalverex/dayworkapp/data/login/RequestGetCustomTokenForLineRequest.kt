/*
 * Request body that sends an access token and an ID under those exact JSON keys.
 */
package com.dalverex.dayworkapp.data.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestGetCustomTokenForLineRequest(
    @SerializedName("access_token") val access_token: String,
    @SerializedName("id") val id: String
)
