/*
 * Carries the channel, page, page size and search text used to fetch a chat group's messages.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep

@Keep
data class RequestChatGroupMessagesRaw(
    val chatGroupChannelID: Int,
    val page: Int,
    val perPage: Int,
    val searchText: String
)
