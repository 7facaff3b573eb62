/*
 * Holds the parsed get-user-banks reply: nullable data carries the account list, and nullable
 * error carries a code and message.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetUserBanks(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: UserBankData?,
    @SerializedName("error")
    val error: UserBankError?
)
