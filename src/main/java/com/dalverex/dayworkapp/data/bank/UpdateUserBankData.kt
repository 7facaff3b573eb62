/*
 * Success part of the update-user-bank reply: a title and a description that Gson reads into
 * non-null strings.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateUserBankData(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String
)
