/*
 * Envelope returned when cancelling a user work; data and error are nullable, so callers read
 * whichever one the server filled.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCancelUserWork(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("data") val data: CancelUserWorkData?,
    @SerializedName("error") val error: CancelUserWorkError?
)
