/*
 * Request body that sends a channel ID under the JSON key chatChannelID.
 */
package com.dalverex.dayworkapp.data.chat_channel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RequestCheckPersonalChatChannel(
    @SerializedName("chatChannelID") val channelID: Int
)
