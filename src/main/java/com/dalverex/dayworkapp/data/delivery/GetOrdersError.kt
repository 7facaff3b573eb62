/*
 * Gson error body for the order list request, with nullable code and message.
 */
package com.dalverex.dayworkapp.data.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetOrdersError(
    @SerializedName("code")
    var code: Int?,
    @SerializedName("message")
    var message: String?
)
