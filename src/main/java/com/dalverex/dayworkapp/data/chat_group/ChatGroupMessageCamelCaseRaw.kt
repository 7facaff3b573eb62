/*
 * Holds one group chat message whose property names are its camelCase keys; fields defaulting to
 * null may be left out.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep

@Keep
data class ChatGroupMessageCamelCaseRaw(
    val xRequestID: String?,
    val message: String,
    val workID: Int,
    val messageType: String,
    val userID: String?,
    val senderName: String?,
    val senderRole: String,
    val chatGroupChannelID: Int?,
    val createdAt: String? = null,
    val fileName: String? = null,
    val dayworkAdminID: Int? = null,
    val messagingType: String? = null,
    val systemType: String? = null,
    val chatGroupAnnounceID: Int? = null
)
