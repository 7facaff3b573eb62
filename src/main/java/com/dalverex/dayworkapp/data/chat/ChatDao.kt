/*
 * Room queries for the local copy of chat messages, implemented by ChatDao_Impl and called by
 * ChatMessageRepositoryImpl: inserts that keep an existing row, a channel read that keeps
 * emitting, batch updates matched by primary key, and a wipe of the whole table.
 */
package com.dalverex.dayworkapp.data.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalverex.dayworkapp.domain.chat.MessageEntity
import io.reactivex.Flowable

@Dao
interface ChatDao {

    /**
     * IGNORE keeps a stored message with the same id, and its read flag; Room then returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMessage(message: MessageEntity): Long

    /**
     * Emits the channel's messages, oldest first, and again whenever the table changes.
     */
    @Query("SELECT * FROM MessageEntity WHERE MessageEntity.channelId = :channelId ORDER BY MessageEntity.sendingTime ASC")
    fun retrieveMessagesByChannelId(channelId: Int): Flowable<List<MessageEntity>>

    /**
     * Removes the messages of every channel at once; there is no per-channel delete.
     */
    @Query("DELETE FROM MessageEntity")
    fun deleteAllMessages()

    /**
     * Returns how many rows were updated.
     */
    @Update
    fun updateMessages(messages: List<MessageEntity>): Int
}
