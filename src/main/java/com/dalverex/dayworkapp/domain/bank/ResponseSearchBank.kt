/*
 * Gson model of a bank search response; data and error may be null, so callers check both.
 */
package com.dalverex.dayworkapp.domain.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseSearchBank(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: SearchBankData?,
    @SerializedName("error")
    val error: SearchBankError?
)
