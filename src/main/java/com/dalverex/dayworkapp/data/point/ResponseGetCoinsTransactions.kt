/*
 * Gson model of the coin transactions reply; data and error are nullable, so either may be missing
 * after parsing.
 */
package com.dalverex.dayworkapp.data.point

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetCoinsTransactions(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: GetCoinsTransactionData?,
    @SerializedName("error")
    val error: GetCoinsTransactionError?
)
