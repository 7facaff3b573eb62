/*
 * Holds one channel summary with its last message, read flag and hidden announcement id; nullable
 * fields may be missing.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep

@Keep
data class ChatGroupChannelRaw (
    val chatGroupChannelID: Int,
    val workID: Int,
    val workName: String,
    val branchName: String,
    val companyPicture: String?,
    val message: String,
    val messageType: String?,
    val userID: String?,
    val dayworkAdminID: Int?,
    val isRead: Boolean,
    val lastMessageAt: String?,
    val createdAt: String,
    val isVerifiedByDaywork: Boolean?,
    val hideAnnounceID: Int?,
)
