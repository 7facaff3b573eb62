package com.dalverex.dayworkapp.data.chat_channel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Whether the signed-in user owns the checked channel.
 */
@Keep
data class CheckChatChannelItem(
    @SerializedName("isOwn") val isOwn: Boolean
)
