/*
 * Filters and converts a feed of snake-case message payloads into message entities, skipping any
 * entry it cannot use instead of failing. Admin and user posts become normal messages when their
 * type is image, text or file and they carry a creation time, request ID and channel ID. System
 * posts are kept only as check-in events. Every other sender role or system type is dropped.
 * Surviving entries keep their input order in a fresh list.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import app.chat.group.ChatGroupCheckedInMessageEntity
import app.chat.group.ChatGroupMessage
import app.chat.group.ChatGroupNormalMessageEntity
import app.chat.group.ChatSenderType
import app.chat.group.ChatTaskStatus
import app.chat.group.GroupEventType
import io.reactivex.functions.Function
import org.threeten.bp.Instant

class RawToEntityChatGroupFeedMessagesMapper @Inject constructor() : Function<List<ChatGroupMessageSnakeCaseRaw>, List<ChatGroupMessage>> {
    override fun apply(raws: List<ChatGroupMessageSnakeCaseRaw>): List<ChatGroupMessage> {
        val validFeedMessagesList = mutableListOf<ChatGroupMessage>()
        // Each continue abandons only the current payload, including from inside the when branches
        // and constructor arguments.
        for (feedMessageRaw in raws) {
                val senderType = feedMessageRaw.senderRole
                val validFeedMessage = when {
                    senderType == ChatSenderType.Admin.label || senderType == ChatSenderType.User.label -> {
                        // Unlike the channel mapper, "text" is matched explicitly, and an unknown
                        // or null type skips the message.
                        val messageType = when (feedMessageRaw.messageType) {
                            "image" -> {
                                ChatTaskStatus.Running
                            }
                            "text" -> {
                                ChatTaskStatus.Pending
                            }
                            "file" -> {
                                ChatTaskStatus.Done
                            }
                            else -> continue
                        }
                        // Arguments are evaluated in order, so a missing createdAt skips before
                        // parsing. A missing xRequestID or channel ID also skips. A null
                        // senderName becomes an empty string.
                        ChatGroupNormalMessageEntity(
                            workID = feedMessageRaw.workID,
                            message = feedMessageRaw.message,
                            messageType = messageType,
                            sendingTime = with(Instant.parse(
                                feedMessageRaw.createdAt ?: continue
                            )) { toEpochMilli() },
                            xRequestID = feedMessageRaw.xRequestID ?: continue,
                            senderUID = feedMessageRaw.userID,
                            senderAdminID = feedMessageRaw.dayworkAdminID,
                            senderName = feedMessageRaw.senderName ?: "",
                            chatGroupChannelID = feedMessageRaw.chatGroupChannelID ?: continue,
                            createdAt = feedMessageRaw.createdAt,
                            fileName = feedMessageRaw.fileName,
                        )
                    }
                    // Only the check-in system type survives; notification or join events in a
                    // feed are dropped here.
                    senderType == ChatSenderType.System.label -> {
                        val systemType = feedMessageRaw.systemType
                        when {
                            systemType == GroupEventType.CheckIn.label -> {
                                // The check-in time prefers checkedInAt and falls back to
                                // createdAt. The same string feeds both sendingTime and
                                // checkedInAt, so they always agree. The message type is fixed at
                                // Pending whatever the payload says.
                                val checkInTimeString = feedMessageRaw.checkedInAt
                                    ?: (feedMessageRaw.createdAt ?: continue)
                                ChatGroupCheckedInMessageEntity(
                                    workID = feedMessageRaw.workID,
                                    message = feedMessageRaw.message,
                                    messageType = ChatTaskStatus.Pending,
                                    sendingTime = with(Instant.parse(checkInTimeString)) { toEpochMilli() },
                                    checkedInAt = checkInTimeString,
                                    senderName = feedMessageRaw.senderName ?: ""
                                )
                            }

                            else -> continue
                        }
                    }

                    else -> continue
                }
                validFeedMessagesList.add(validFeedMessage)
        }
        return validFeedMessagesList
    }
}
