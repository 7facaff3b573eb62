/*
 * Success part of the get-user-banks reply; the items list may be null and may also hold null
 * entries.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserBankData(
    @SerializedName("description")
    val description: String,
    @SerializedName("items")
    val items: List<UserBankItem?>?,
    @SerializedName("title")
    val title: String
)
