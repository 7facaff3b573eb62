/*
 * Contract for the chat person store. Single and list inserts both answer with Single<Boolean>,
 * one person is read by uid as a Single, and a channel's people come as a Flowable.
 */
package com.dalverex.dayworkapp.domain.chat_person_info

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The people of the personal chat channels, kept in the local database.
 */
interface ChatPersonInfoRepository {

    fun deleteAllChatPersons()

    fun getChatPersonalInfo(uid: String): Single<ChatPersonInfoEntity>

    fun insertChatPersonalInfo(item: ChatPersonInfoEntity): Single<Boolean>

    fun insertChatPersonalsInfo(items: List<ChatPersonInfoEntity>): Single<Boolean>

    fun retrieveChatPersonsInfoByChannelId(channelId: Int): Flowable<List<ChatPersonInfoEntity>>
}
