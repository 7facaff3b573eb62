/*
 * Maps channel payloads one-to-one into channel entities for a list of chats. It derives a sort
 * time from the latest message, or from creation when there are no messages yet. It also collapses
 * the string message type into a ChatTaskStatus. Both the raw timestamps and the derived
 * millisecond time are kept.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import app.chat.group.ChatGroupChannelEntity
import app.chat.group.ChatTaskStatus
import io.reactivex.functions.Function
import org.threeten.bp.Instant

class RawToEntityChatGroupChannelsMapper @Inject constructor() : Function<List<ChatGroupChannelRaw>, List<ChatGroupChannelEntity>> {
    override fun apply(raws: List<ChatGroupChannelRaw>): List<ChatGroupChannelEntity> {
        return raws.map { models ->
            val date = with(Instant.parse(models.lastMessageAt ?: models.createdAt)) { toEpochMilli() }
            // Only "image" and "file" are distinguished; "text", null or any other value maps to
            // Pending.
            val messageType = when (models.messageType) {
                "image" -> {
                    ChatTaskStatus.Running
                }
                "file" -> {
                    ChatTaskStatus.Done
                }
                else -> ChatTaskStatus.Pending
            }
            ChatGroupChannelEntity(
                chatChannelID = models.chatGroupChannelID,
                workID = models.workID,
                workName = models.workName,
                branchName = models.branchName,
                companyPicture = models.companyPicture,
                message = models.message,
                messageType = messageType,
                senderUID = models.userID,
                sendingTime = date,
                lastMessageAt = models.lastMessageAt,
                isRead = models.isRead,
                createdAt = models.createdAt,
                isVerifiedByDW = models.isVerifiedByDaywork ?: false,
                hideAnnounceID = models.hideAnnounceID
            )
        }
    }
}
