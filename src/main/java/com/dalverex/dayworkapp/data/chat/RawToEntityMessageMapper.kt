/*
 * Turns one Realtime Database child into a MessageEntity for the local table.
 * ChatMessageRepositoryImpl reads and filters the children, then passes each one here with its key
 * and channel and inserts the result. The type string becomes the stored number, the ISO time
 * becomes epoch milliseconds, and absent data becomes an empty string.
 */
package com.dalverex.dayworkapp.data.chat

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.chat.MessageEntity
import io.reactivex.functions.Function
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeParseException

/**
 * Maps a Realtime Database message, with its key and channel, to the stored MessageEntity.
 */
class RawToEntityMessageMapper @Inject constructor() : Function<RawToEntityMessageMapper.Input, MessageEntity> {

    class Input(
        val key: String,
        val messageRaw: MessageRaw,
        val channelId: Int
    )

    override fun apply(input: Input): MessageEntity {
        val raw = input.messageRaw
        // The same numbers as the chat push: 0 text, 1 image, 2 file, -1 for anything else.
        val messageType = when (raw.type) {
            "text" -> 0
            "image" -> 1
            "file" -> 2
            else -> -1
        }
        // An absent or unreadable time is kept as null.
        val sendingTime = raw.createdAt?.let { createdAt ->
            try {
                // Text from Instant.now().toString(), as sendMessage writes it, parses back
                // exactly; text without a time part throws and is stored as null.
                Instant.parse(createdAt).toEpochMilli()
            } catch (e: DateTimeParseException) {
                null
            }
        }
        // Only the signed-in user's own messages reach here with the "user" role, so they start
        // read; messages from the other side start unread.
        return MessageEntity(
            messageId = input.key,
            data = raw.data ?: "",
            messageType = messageType,
            channelId = input.channelId,
            senderUid = raw.senderID,
            sendingTime = sendingTime,
            isRead = raw.senderRole == "user"
        )
    }
}
