/*
 * Gson response envelope for deleting a user bank, carrying the API version, nullable data and a
 * nullable error.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDeleteUserBank(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val `data`: DeleteUserBankData?,
    @SerializedName("error")
    val error: DeleteUserBankError?
)
