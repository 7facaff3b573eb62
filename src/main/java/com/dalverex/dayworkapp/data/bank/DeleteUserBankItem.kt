/*
 * Gson model with the same fields and JSON keys as CreateUserBankItem: account number, holder
 * name, bank and user-bank ids, creation time, and a nullable deletedAt.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteUserBankItem(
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
