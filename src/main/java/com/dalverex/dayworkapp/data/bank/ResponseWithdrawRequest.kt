/*
 * Holds the parsed withdraw-request reply: nullable data and nullable error, each read by Gson
 * from its JSON key.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseWithdrawRequest(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: WithdrawData?,
    @SerializedName("error")
    val error: WithdrawError?
)
