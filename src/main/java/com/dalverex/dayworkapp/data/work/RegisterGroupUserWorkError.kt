/*
 * Gson-mapped error body with an integer code and a message string, which @Keep protects from
 * removal when shrinking.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterGroupUserWorkError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
