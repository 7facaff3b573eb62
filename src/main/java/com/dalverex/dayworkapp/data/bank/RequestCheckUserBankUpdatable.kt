/*
 * Request body pairing a user bank ID with a bank ID, serialized by Gson under these keys.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RequestCheckUserBankUpdatable(
    @SerializedName("userBankID")
    val userBankID: Int,
    @SerializedName("bankID")
    val bankID: Int
)
