/*
 * Gson request body for creating a user bank, with account number, holder name, bank ID and book
 * bank image URL, all non-null.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCreateUserBank(

    @SerializedName("bankAccountNumber")
    val bankAccountNumber: String,
    @SerializedName("bankHolderName")
    val bankHolderName: String,
    @SerializedName("bankID")
    val bankID: Int,
    @SerializedName("bankImageURL")
    val bankImageURL: String
)
