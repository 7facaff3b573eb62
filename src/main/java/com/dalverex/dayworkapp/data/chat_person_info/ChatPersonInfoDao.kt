/*
 * Room data-access interface for the chat_person_info table: inserts that skip conflicting rows, a
 * one-shot lookup by uid, a reactive join that lists the people of one channel, and a delete that
 * empties the table.
 */
package com.dalverex.dayworkapp.data.chat_person_info

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface ChatPersonInfoDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertChatPersonInfo(chatPersonInfoEntity: ChatPersonInfoEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertChatPersonsInfo(chatPersonInfoEntities : List<ChatPersonInfoEntity>): Array<Long>

    /**
     * As a Room Single, this emits an error instead of a value when no row matches the uid.
     */
    @Query("SELECT * FROM chat_person_info WHERE uid = :uid")
    fun getChatPersonInfo(uid : String): Single<ChatPersonInfoEntity>

    /**
     * Keeps the people whose membership rows carry the given channelId. A person linked to that
     * channel by two rows appears twice, and the list is re-emitted when either joined table
     * changes.
     */
    @Query("SELECT chat_person_info.*, chat_person_in_channel.channelId" +
            " FROM chat_person_info" +
            " INNER JOIN chat_person_in_channel" +
            " ON chat_person_in_channel.userId = chat_person_info.uid" +
            " WHERE chat_person_in_channel.channelId = :channelId")
    fun retrieveChatPersonalsInfoByChannelId(channelId: Int) : Flowable<List<ChatPersonInfoEntity>>

    @Query("DELETE FROM chat_person_info")
    fun deleteAllChatPersons()

}
