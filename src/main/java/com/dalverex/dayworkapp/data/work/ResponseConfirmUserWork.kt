/*
 * Wraps the confirm-user-work reply; callers should test data and error for null before use, since
 * either may be absent.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseConfirmUserWork(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("data") val data: ConfirmUserWorkData?,
    @SerializedName("error") val error: ConfirmUserWorkError?
)
