/*
 * Gson model of one bank account row with account number, holder name, bank and user-bank ids, and
 * creation time as a string. Only deletedAt is nullable.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateUserBankItem(
    @SerializedName("bankAccountNumber")
    val bankAccountNumber: String,
    @SerializedName("bankHolderName")
    val bankHolderName: String,
    @SerializedName("bankID")
    val bankID: Int,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("deletedAt")
    val deletedAt: String?,
    @SerializedName("userBankID")
    val userBankID: Int
)
