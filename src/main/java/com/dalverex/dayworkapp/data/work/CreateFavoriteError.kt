/*
 * Gson-mapped pair of a numeric code and a text message.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreateFavoriteError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)
