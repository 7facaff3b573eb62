/*
 * Failure part of the get-user-banks reply: a numeric code plus a message, read by Gson.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserBankError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
