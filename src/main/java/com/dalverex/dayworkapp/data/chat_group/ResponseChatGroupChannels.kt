/*
 * Reads the JSON "items" array of a channels response into a list of ChatGroupChannelRaw entries.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseChatGroupChannels(
    @SerializedName("items")
    val items: List<ChatGroupChannelRaw>
)
