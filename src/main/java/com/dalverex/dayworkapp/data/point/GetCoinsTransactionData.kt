/*
 * Response body for a list of coin transactions: a title, a description and the transactions under
 * "items".
 */
package com.dalverex.dayworkapp.data.point

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetCoinsTransactionData(
    @SerializedName("description") val description: String,
    @SerializedName("items") val items: List<CoinsTransaction>,
    @SerializedName("title") val title: String
)
