/*
 * Gson model for the data part of a bank search response, wrapping one BankItem with a title and a
 * description.
 */
package com.dalverex.dayworkapp.domain.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalverex.dayworkapp.data.bank.BankItem

@Keep
data class SearchBankData(
    @SerializedName("description")
    val description: String,
    @SerializedName("item")
    val item: BankItem,
    @SerializedName("title")
    val title: String
)
