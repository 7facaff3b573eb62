/*
 * Gson response envelope for creating a user bank, where data and error are nullable and either
 * may be absent.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCreateUserBank(
    @SerializedName("apiVersion")
    val apiVersion : String,
    @SerializedName("data")
    val data : CreateUserBankData?,
    @SerializedName("error")
    val error : CreateUserBankError?
)
