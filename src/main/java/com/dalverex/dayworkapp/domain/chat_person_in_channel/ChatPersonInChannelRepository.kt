/*
 * Declares the membership store. Inserts report through Single<Boolean>, and reads come as
 * Flowable lists, either all rows or those of one channel id.
 */
package com.dalverex.dayworkapp.domain.chat_person_in_channel

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Repository of the channel memberships kept in the local database.
 */
interface ChatPersonInChannelRepository {

    /**
     * Returns nothing, so a caller gets no completion or error signal.
     */
    fun deleteAllPersonInChannels()

    fun insertChatPersonInChannel(chatPersonInChannelEntity: ChatPersonInChannelEntity): Single<Boolean>

    fun insertChatPersonInChannels(chatPersonInChannelEntities: List<ChatPersonInChannelEntity>): Single<Boolean>

    fun retrieveAll(): Flowable<List<ChatPersonInChannelEntity>>

    fun retrievePersonInChannelsByChannelId(channelId: Int): Flowable<List<ChatPersonInChannelEntity>>
}
