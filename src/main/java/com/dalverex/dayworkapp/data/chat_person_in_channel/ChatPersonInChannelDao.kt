/*
 * Room data-access interface for the chat_person_in_channel table: two reactive reads, one
 * filtered by channel id and one unfiltered, two inserts that skip conflicting rows, and a delete
 * that empties the whole table.
 */
package com.dalverex.dayworkapp.data.chat_person_in_channel

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelEntity
import io.reactivex.Flowable

@Dao
interface ChatPersonInChannelDao {

    /**
     * Room re-runs this query and emits a new list each time the table changes, so subscribers
     * stay current until they dispose.
     */
    @Query("SELECT * FROM chat_person_in_channel WHERE channelId = :channelId")
    fun retrieveChatPersonInChannels(channelId: Int): Flowable<List<ChatPersonInChannelEntity>>

    @Query("SELECT * FROM chat_person_in_channel")
    fun retrieveAll() : Flowable<List<ChatPersonInChannelEntity>>


    /**
     * With IGNORE, a row that clashes on a key is skipped rather than replacing the old one, and
     * Room returns -1 as its row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertChatPersonInChannel(chatPersonInChannelEntity: ChatPersonInChannelEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertChatPersonInChannels(chatPersonInChannelEntities: List<ChatPersonInChannelEntity>): Array<Long>

    @Query("DELETE FROM chat_person_in_channel")
    fun deleteAllPersonInChannels()

}
