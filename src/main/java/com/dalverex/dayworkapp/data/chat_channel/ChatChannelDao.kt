/*
 * Room queries for the locally stored chat channels, each looked up by the work it belongs to.
 * Both reads take a single row with LIMIT 1, so only one channel per work is ever returned.
 */
package com.dalverex.dayworkapp.data.chat_channel

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface ChatChannelDao {

    /**
     * IGNORE keeps a stored channel with the same id; Room then returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertChatChannel(chatChannel: ChatChannelEntity): Long

    /**
     * Clears every stored channel at once; there is no delete for a single work.
     */
    @Query("DELETE FROM ChatChannelEntity")
    fun deleteAllChannels()

    /**
     * Emits the channel of the work, and again whenever the table changes.
     */
    @Query("SELECT * FROM ChatChannelEntity WHERE ChatChannelEntity.workId = :workId LIMIT 1")
    fun retrieveChatChannelByWorkId(workId: Int): Flowable<ChatChannelEntity>

    /**
     * Fails with EmptyResultSetException when no channel of the work is stored.
     */
    @Query("SELECT * FROM ChatChannelEntity WHERE ChatChannelEntity.workId = :workId LIMIT 1")
    fun getChatChannelByWorkId(workId: Int): Single<ChatChannelEntity>
}
