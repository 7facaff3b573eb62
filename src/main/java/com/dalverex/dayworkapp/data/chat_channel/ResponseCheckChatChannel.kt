/*
 * Envelope of a channel check reply: an API version string and nullable data and error parts,
 * either of which may be absent.
 */
package com.dalverex.dayworkapp.data.chat_channel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCheckChatChannel(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("data") val data: CheckChatChannelData?,
    @SerializedName("error") val error: CheckChatChannelError?
)
