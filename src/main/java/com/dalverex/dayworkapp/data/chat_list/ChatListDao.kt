/*
 * Reads the chat list from the local database. One query returns one row per channel and a
 * Flowable that re-runs the query when its tables change.
 */
package com.dalverex.dayworkapp.data.chat_list

import androidx.room.Dao
import androidx.room.Query
import com.dalverex.dayworkapp.domain.chat_list.ChatListEntity
import io.reactivex.Flowable

/**
 * The query groups by channelId and selects MAX(sendingTime). SQLite then takes the other bare
 * columns from the row holding that maximum, which makes each row the channel's newest message.
 * The joins are LEFT OUTER, so a message whose sender or channel has no stored row still appears,
 * with the sender name, image and channel columns null.
 */
@Dao
interface ChatListDao {

    /**
     * The newest message of every channel with its sender and channel details; emits again
     * whenever a message, person or channel changes.
     */
    @Query("SELECT  MessageEntity.messageId, MessageEntity.channelId, MessageEntity.data, MessageEntity.messageType, MessageEntity.isRead, MessageEntity.sendingTime, MessageEntity.senderUid, ChatPersonInfoEntity.firstName AS senderName, ChatPersonInfoEntity.profileImageUrl As senderImageUrl, ChatChannelEntity.workId, ChatChannelEntity.workName, ChatChannelEntity.companyImageUrl, ChatChannelEntity.isVerifiedByDW, MAX(MessageEntity.sendingTime)  FROM MessageEntity LEFT OUTER JOIN ChatPersonInfoEntity  ON MessageEntity.senderUid = ChatPersonInfoEntity.uid  LEFT OUTER JOIN ChatChannelEntity ON MessageEntity.channelId = ChatChannelEntity.channelId  GROUP BY  MessageEntity.channelId")
    fun retrieveChatList(): Flowable<List<ChatListEntity>>
}
