/*
 * Gson model of an error pair, a numeric code and a message, kept from removal during
 * minification.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateUserBankError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
