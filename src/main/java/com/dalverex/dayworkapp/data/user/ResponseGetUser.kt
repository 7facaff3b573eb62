/*
 * User lookup response: a message, a success flag and the user record read from the JSON key
 * "model".
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without running the constructor, so these Kotlin defaults apply only when the
 * class is built in code.
 */
@Keep
data class ResponseGetUser(
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("model") val userRaw: UserRaw? = null
)
