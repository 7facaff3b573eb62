/*
 * Numeric code and message carried in the error part of a user update response.
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateUserError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)
