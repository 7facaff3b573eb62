package com.dalverex.dayworkapp.data.chat

import androidx.annotation.Keep

/**
 * One personal chat message as kept in the Realtime Database under messages/{channelId}/{key}.
 * Every field has a default, so the database can build it with no arguments.
 *
 * type is "text", "image" or "file" (as in the chat push); for an image or a file, data is its
 * download URL. createdAt is an ISO-8601 instant, e.g. "2020-01-02T03:04:05Z".
 */
@Keep
data class MessageRaw(
    var data: String? = null,
    var type: String? = null,
    var senderID: String? = null,
    var senderRole: String? = null,
    var receiverRole: String? = null,
    var createdAt: String? = null
)
