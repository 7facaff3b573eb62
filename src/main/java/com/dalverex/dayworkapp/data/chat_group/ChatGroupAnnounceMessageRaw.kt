/*
 * Holds one announcement for a channel, with its timestamps as strings, the admin id, and the
 * nested admin record.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep

@Keep
data class ChatGroupAnnounceMessageRaw(
    val chatGroupAnnounceID: Int,
    val message: String,
    val chatGroupChannelID: Int,
    val createdAt: String,
    val updatedAt: String?,
    val dayworkAdminID: Int,
    val dayworkAdmin: ChatGroupAdminRaw,
)
