/*
 * Gson response envelope for the bank list; Gson sets fields by reflection, so apiVersion can
 * still be null if the key is missing.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetBanks(
    @SerializedName("apiVersion")
    val apiVersion : String,
    @SerializedName("data")
    val data : BankData?,
    @SerializedName("error")
    val error : BankError?
)
