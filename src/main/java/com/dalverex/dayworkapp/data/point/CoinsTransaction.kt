/*
 * Describes one coin transaction as the server sends it, for Gson to fill from JSON. Each property
 * takes its JSON key from @SerializedName, so a Kotlin name may differ from its key:
 * workInCoinsTransaction reads "workInPointTransaction". Most fields are nullable, and only
 * updatedAt and pointTransactionID are declared non-null.
 */
package com.dalverex.dayworkapp.data.point

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalverex.dayworkapp.data.bank.UserBankItem

@Keep
data class CoinsTransaction(
    @SerializedName("completedAt") val completedAt: String?,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("pointTransactionID") val pointTransactionID: Int,
    @SerializedName("pointTransactionStatusID") val pointTransactionStatusID: Int?,
    @SerializedName("pointTransactionTypeID") val pointTransactionTypeID: Int?,
    @SerializedName("points") val points: Int?,
    @SerializedName("pay") val pay: Double?,

    @SerializedName("rejectedAt") val rejectedAt: String?,
    @SerializedName("rejectedRemark") val rejectedRemark: String?,
    @SerializedName("requestedAt") val requestedAt: String?,
    @SerializedName("userBankID") val userBankID: Int?,
    @SerializedName("workUnitID") val workUnitID: Int?,
    @SerializedName("workInPointTransaction") val workInCoinsTransaction: WorkInCoinsTransaction?,

    @SerializedName("userBank") val userBank: UserBankItem?

)
