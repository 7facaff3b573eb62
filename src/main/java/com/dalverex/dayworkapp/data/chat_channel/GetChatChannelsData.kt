/*
 * Gson reads the data block of a channel list reply into this: a title, a description and a
 * nullable list of GetChatChannelItem entries.
 */
package com.dalverex.dayworkapp.data.chat_channel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GetChatChannelsData(
    @SerializedName("description") val description: String,
    @SerializedName("items") val items: MutableList<GetChatChannelItem>?,
    @SerializedName("title") val title: String
)
