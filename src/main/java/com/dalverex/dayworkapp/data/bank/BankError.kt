/*
 * Gson model of an API error body, holding a numeric code and message text.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
