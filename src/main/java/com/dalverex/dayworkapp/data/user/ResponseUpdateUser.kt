/*
 * Response to a user update: an API version, plus a nullable data part (title, description) and a
 * nullable error part (code, message).
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseUpdateUser(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("data") val data: UpdateUserData?,
    @SerializedName("error") val error: UpdateUserError?
)
