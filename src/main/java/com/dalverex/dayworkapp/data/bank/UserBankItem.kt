/*
 * One bank account of the user, as Gson reads it from the get-user-banks items list.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserBankItem(
    @SerializedName("bankHolderName")
    val bankHolderName: String,
    @SerializedName("bankID")
    val bankID: Int,
    @SerializedName("bankAccountNumber")
    val bankNumber: String,
    @SerializedName("bankImageURL")
    val bookBankImageURL: String?,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("deletedAt")
    val deletedAt: String?,
    @SerializedName("userBankID")
    val userBankID: Int,
    @SerializedName("bank")
    val bank: BankItem?,
    @SerializedName("bankStatusID")
    val bankStatusID: Int?,
    @SerializedName("rejectedRemark")
    val rejectedRemark: String?
)
