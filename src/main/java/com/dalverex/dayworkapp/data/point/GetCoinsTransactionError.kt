/*
 * Error body for the transaction list request: a numeric code and a message.
 */
package com.dalverex.dayworkapp.data.point

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetCoinsTransactionError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)
