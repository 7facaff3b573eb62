/*
 * Gson-mapped error shape for works requests, with an integer code and a message string.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetWorksError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
)
