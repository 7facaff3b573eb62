/*
 * Gson-mapped error shape for history requests, with an integer code and a message string.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetWorkHistoriesError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
)
