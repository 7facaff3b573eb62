/*
 * Gson model of a bank-list response; items may be null, while description and title are declared
 * non-null.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankData(
    @SerializedName("description")
    val description: String,
    @SerializedName("items")
    val items: List<BankItem>?,
    @SerializedName("title")
    val title: String
)
