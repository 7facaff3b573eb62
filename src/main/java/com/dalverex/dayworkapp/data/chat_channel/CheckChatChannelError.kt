/*
 * Gson fills this error pair from the reply's "code" and "message" keys.
 */
package com.dalverex.dayworkapp.data.chat_channel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CheckChatChannelError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)
