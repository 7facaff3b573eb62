package com.dalverex.dayworkapp.data.chat_channel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * "item" may be absent, so callers must handle null.
 */
@Keep
data class GetChatChannelData(
    @SerializedName("item") val item: GetChatChannelItem?
)
