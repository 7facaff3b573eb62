/*
 * Gson request body naming the user bank to delete by ID.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestDeleteUserBank(

    @SerializedName("userBankID")
    val userBankID: Int
)
