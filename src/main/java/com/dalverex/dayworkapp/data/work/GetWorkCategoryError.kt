/*
 * Gson-mapped error shape for category requests, with an integer code and a message string.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetWorkCategoryError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
)
