/*
 * Gson model of an envelope's error: a numeric code plus its message.
 */
package com.dalverex.dayworkapp.data.base_response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseError (
    @SerializedName("code")
    val code: Int,

    @SerializedName("message")
    val message: String)
