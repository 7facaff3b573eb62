/*
 * Reply to user creation, with an optional message and a success flag that defaults to false.
 */
package com.dalverex.dayworkapp.data.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCreateUser(
    @SerializedName("message") val mMessage: String?,
    @SerializedName("success") val mSuccess: Boolean = false,
)
