/*
 * Response to removing the messaging token; data, version and error are all nullable, so a missing
 * key leaves that field null.
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseRemoveFCMToken(
    @SerializedName("data") val data: RemoveFCMTokenData?,
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("error") val error: RemoveFCMTokenError?
)
