/*
 * Holds the parsed update-user-bank reply: nullable data carries a title and description, and
 * nullable error carries a code and message.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseUpdateUserBank(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: UpdateUserBankData?,
    @SerializedName("error")
    val error: UpdateUserBankError?
)
