package com.dalverex.dayworkapp.domain.chat_list

/**
 * The latest message of one personal chat channel, joined with its sender and its channel, as
 * read by ChatListDao.
 */
data class ChatListEntity(
    val messageId: String,
    val channelId: Int,
    val data: String,
    val messageType: Int,
    val isRead: Boolean,
    val sendingTime: Long,
    val senderUid: String?,
    val senderName: String?,
    val senderImageUrl: String?,
    val workId: Int?,
    val workName: String?,
    val companyImageUrl: String?,
    val isVerifiedByDW: Boolean?
)
