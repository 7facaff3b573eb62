/*
 * Gson model for the title and description returned when cancelling a withdrawal.
 */
package com.dalverex.dayworkapp.data.point

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CancelWithdrawData(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String
)
