/*
 * Gson request body for a withdrawal, giving a points amount and the user bank ID it applies to.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestWithDrawRequest(
    @SerializedName("points")
    val points: Int,
    @SerializedName("userBankID")
    val userBankID: Int
)
