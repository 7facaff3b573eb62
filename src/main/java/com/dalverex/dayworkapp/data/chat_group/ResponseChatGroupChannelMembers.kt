/*
 * Wraps a channel-members response whose JSON "item" field is read into an Item value.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseChatGroupChannelMembers(
    @SerializedName("item")
    val item: Item
)
