/*
 * Gson model with a title, a description and a list of DeleteUserBankItem rows, annotated with
 * @Keep so minification does not strip it.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteUserBankData(
    @SerializedName("description")
    val description: String,
    @SerializedName("items")
    val items: List<DeleteUserBankItem>,
    @SerializedName("title")
    val title: String
)
