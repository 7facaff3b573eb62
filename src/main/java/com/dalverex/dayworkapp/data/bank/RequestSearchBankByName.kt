/*
 * Gson request body carrying a bank name under the key "name".
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestSearchBankByName(
    @SerializedName("name") val name: String
)
