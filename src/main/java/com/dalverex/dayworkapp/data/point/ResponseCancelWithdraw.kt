/*
 * Gson model of the cancel-withdraw reply; data and error are both nullable because either may be
 * absent from the JSON.
 */
package com.dalverex.dayworkapp.data.point

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCancelWithdraw(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: CancelWithdrawData?,
    @SerializedName("error")
    val error: CancelWithdrawError?
)
