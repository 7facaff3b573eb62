/*
 * Holds an error code and message that Gson parses for the monthly work request.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetUserWorkByMonthError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
