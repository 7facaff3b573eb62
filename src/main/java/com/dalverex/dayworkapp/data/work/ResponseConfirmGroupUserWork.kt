/*
 * Confirm-group-user-work response: apiVersion with optional data and error payloads, each null
 * when the server omits that key.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseConfirmGroupUserWork(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("data") val data: ConfirmGroupUserWorkData?,
    @SerializedName("error") val error: ConfirmGroupUserWorkError?
)
