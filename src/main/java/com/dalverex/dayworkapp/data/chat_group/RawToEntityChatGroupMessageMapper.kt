/*
 * Converts a single snake-case message payload into the matching message entity. Unlike the feed
 * mapper, it rejects bad input by throwing instead of skipping. The message type is resolved
 * first. The sender role then picks a normal message for admins and users. For system messages,
 * the system type picks an announce, check-in or join entity. Every rejection throws
 * ApiException2.LimitException.LimitResetException, so callers of apply must handle that exception
 * for malformed or unknown payloads.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import app.chat.group.ChatGroupAnnounceMessageEntity
import app.chat.group.ChatGroupCheckedInMessageEntity
import app.chat.group.ChatGroupJoinGroupMessageEntity
import app.chat.group.ChatGroupMessage
import app.chat.group.ChatGroupNormalMessageEntity
import app.chat.group.ChatSenderType
import app.chat.group.ChatTaskStatus
import app.chat.group.GroupEventType
import app.network.error.ApiException2
import io.reactivex.functions.Function
import org.threeten.bp.Instant

class RawToEntityChatGroupMessageMapper @Inject constructor() : Function<ChatGroupMessageSnakeCaseRaw, ChatGroupMessage> {

    /**
     * Shared by every rejection path below, so all invalid inputs surface as the same exception.
     */
    private fun invalidMessageException() = ApiException2.LimitException.LimitResetException

    override fun apply(raw: ChatGroupMessageSnakeCaseRaw): ChatGroupMessage {
        // This runs before the sender role is checked. So an unknown or null messageType rejects
        // even system events, and each system entity inherits this mapped type.
        val messageType = when (raw.messageType) {
            "image" -> {
                ChatTaskStatus.Running
            }
            "text" -> {
                ChatTaskStatus.Pending
            }
            "file" -> {
                ChatTaskStatus.Done
            }
            else -> throw ApiException2.LimitException.LimitResetException
        }
        val senderType = raw.senderRole
        return when {
            // A normal message needs createdAt, xRequestID and chatGroupChannelID. Lacking any of
            // them throws, and a malformed createdAt throws from Instant.parse.
            senderType == ChatSenderType.Admin.label || senderType == ChatSenderType.User.label -> {
                ChatGroupNormalMessageEntity(
                    workID = raw.workID,
                    message = raw.message,
                    messageType = messageType,
                    sendingTime = with(
                        Instant.parse(
                            raw.createdAt
                                ?: throw invalidMessageException()
                        )
                    ) { toEpochMilli() },
                    xRequestID = raw.xRequestID ?: throw invalidMessageException(),
                    senderUID = raw.userID,
                    senderAdminID = raw.dayworkAdminID,
                    senderName = raw.senderName ?: "",
                    chatGroupChannelID = raw.chatGroupChannelID
                        ?: throw invalidMessageException(),
                    createdAt = raw.createdAt,
                    fileName = raw.fileName
                )
            }
            senderType == ChatSenderType.System.label -> {
                val systemType = raw.systemType
                when {
                    systemType == GroupEventType.Notification.label -> {
                        // The announce entity takes the time from Instant.now() rather than from the
                        // payload, unlike the check-in branch.
                        ChatGroupAnnounceMessageEntity(
                            workID = raw.workID,
                            message = raw.message,
                            messageType = messageType,
                            sendingTime = with(Instant.now()) { toEpochMilli() },
                            announceID = raw.chatGroupAnnounceID ?: throw invalidMessageException()
                        )
                    }
                    systemType == GroupEventType.CheckIn.label -> {
                        // checkedInAt is preferred and createdAt is the fallback; the message is
                        // rejected only when both are null.
                        val checkInTimeString = raw.checkedInAt ?: raw.createdAt
                        ?: throw invalidMessageException()
                        ChatGroupCheckedInMessageEntity(
                            workID = raw.workID,
                            message = raw.message,
                            messageType = messageType,
                            sendingTime = with(Instant.parse(checkInTimeString)) { toEpochMilli() },
                            checkedInAt = checkInTimeString,
                            senderName =  raw.senderName ?: ""
                        )
                    }
                    // A join event also takes its time from Instant.now(). Its channel ID is passed
                    // through even when it is null.
                    systemType == GroupEventType.JoinGroup.label -> {
                        ChatGroupJoinGroupMessageEntity(
                            workID = raw.workID,
                            message = raw.message,
                            messageType = messageType,
                            sendingTime = with(Instant.now()) { toEpochMilli() },
                            chatGroupChannelID = raw.chatGroupChannelID,
                        )
                    }
                    else -> throw invalidMessageException()
                }
            }
            else -> throw invalidMessageException()
        }
    }
}
