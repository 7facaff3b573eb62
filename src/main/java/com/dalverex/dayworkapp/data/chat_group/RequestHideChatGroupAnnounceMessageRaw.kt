/*
 * Names the channel and the announcement within it that should be hidden.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep

@Keep
data class RequestHideChatGroupAnnounceMessageRaw(
    val chatGroupChannelID: Int,
    val chatGroupAnnounceID: Int,
)
