/*
 * Converts a chat group announce entity into its list view entity, copying ids, time and text and
 * adding a readable send-time label.
 */
package com.dalverex.dayworkapp.presentation.chat.a1

import javax.inject.Inject
import app.chat.group.ChatGroupAnnounceMessageEntity
import app.datetime.format.DateTimeMapper
import io.reactivex.functions.Function

class AnnounceMessageMapper @Inject constructor(private val dateTimeMapper: DateTimeMapper) :
        Function<ChatGroupAnnounceMessageEntity, ChatGroupAnnounceMessageViewEntity> {

    /**
     * sendingTime is formatted as epoch milliseconds with DateAndTimeType2 and the localDateTime
     * string becomes the label, while the raw timestamp is kept alongside; as an RxJava Function
     * it can be passed straight to map.
     */
    override fun apply(entity: ChatGroupAnnounceMessageEntity): ChatGroupAnnounceMessageViewEntity {
        return ChatGroupAnnounceMessageViewEntity(
                id = entity.announceID,
                workID = entity.workID,
                sendingTime = entity.sendingTime,
                message = entity.message,
                sendingDateTimeLabel = dateTimeMapper
                        .formatEpochMillis(
                                entity.sendingTime,
                                DateTimeMapper.FormatType.DateAndTimeType2
                        ).localDateTime
        )
    }
}
