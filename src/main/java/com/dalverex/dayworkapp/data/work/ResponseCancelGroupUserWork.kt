/*
 * Response envelope for cancelling a group user work: apiVersion plus nullable data and error, so
 * callers must null-check both.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCancelGroupUserWork(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("data") val data: CancelGroupUserWorkData?,
    @SerializedName("error") val error: CancelGroupUserWorkError?
)
