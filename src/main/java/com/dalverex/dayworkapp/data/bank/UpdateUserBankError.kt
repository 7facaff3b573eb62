/*
 * Failure part of the update-user-bank reply: a numeric code plus a message, read by Gson.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateUserBankError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
