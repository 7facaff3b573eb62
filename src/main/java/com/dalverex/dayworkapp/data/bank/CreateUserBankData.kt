/*
 * Gson model whose fields are bound by @SerializedName: a title, a description and a list of
 * CreateUserBankItem rows; @Keep stops minification from removing it.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateUserBankData(
    @SerializedName("description")
    val description: String,
    @SerializedName("items")
    val items: List<CreateUserBankItem>,
    @SerializedName("title")
    val title: String
)
