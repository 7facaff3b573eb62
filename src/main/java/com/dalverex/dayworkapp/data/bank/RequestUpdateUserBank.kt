/*
 * Gson request body for updating a user bank, with the create fields plus the userBankID of the
 * record being changed.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestUpdateUserBank(

    @SerializedName("userBankID")
    val userBankID: Int,
    @SerializedName("bankAccountNumber")
    val bankAccountNumber: String,
    @SerializedName("bankHolderName")
    val bankHolderName: String,
    @SerializedName("bankID")
    val bankID: Int,
    @SerializedName("bankImageURL")
    val bankImageURL: String
)
