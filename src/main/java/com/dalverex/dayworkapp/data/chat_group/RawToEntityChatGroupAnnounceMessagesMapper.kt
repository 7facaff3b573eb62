/*
 * Turns camel-case message payloads into announce message entities. Payloads without an announce
 * ID or a creation time are dropped. Every kept entry is marked Pending, and input order is
 * preserved. The loop fills a local list that is returned at the end, so no state is kept between
 * calls.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import app.chat.group.ChatGroupAnnounceMessageEntity
import app.chat.group.ChatTaskStatus
import io.reactivex.functions.Function
import org.threeten.bp.Instant

class RawToEntityChatGroupAnnounceMessagesMapper @Inject constructor() : Function<List<ChatGroupMessageCamelCaseRaw>,
        List<ChatGroupAnnounceMessageEntity>> {
    override fun apply(raws: List<ChatGroupMessageCamelCaseRaw>): List<ChatGroupAnnounceMessageEntity> {
        val validAnnounceMessageList = mutableListOf<ChatGroupAnnounceMessageEntity>()
            for (announceMessageRaw in raws) {
                val validAnnounceMessage = run {
                    // return@run null exits only the run block with null, so a missing field skips
                    // this payload instead of failing. A malformed createdAt still makes
                    // Instant.parse throw, which aborts the whole list.
                    val chatGroupAnnounceID = announceMessageRaw.chatGroupAnnounceID ?: return@run null
                    val createdAt = announceMessageRaw.createdAt ?: return@run null
                    ChatGroupAnnounceMessageEntity(
                        workID = announceMessageRaw.workID,
                        message = announceMessageRaw.message,
                        messageType = ChatTaskStatus.Pending,
                        sendingTime = with(Instant.parse(createdAt)) {
                            // The raw creation string is parsed as an instant and converted to
                            // epoch milliseconds; this stays the same across every mapper here.
                            this.toEpochMilli()
                        },
                        announceID = chatGroupAnnounceID
                    )
                }

                if (validAnnounceMessage != null) {
                    validAnnounceMessageList.add(validAnnounceMessage)
                }
            }
            // Empty input, or input where every payload is skipped, yields an empty list.
            return validAnnounceMessageList
    }

}
