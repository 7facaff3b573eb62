/*
 * Gson model for the error part of a bank search response.
 */
package com.dalverex.dayworkapp.domain.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchBankError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
