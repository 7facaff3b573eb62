/*
 * Declares the contract for personal chat channels: a remote fetch, a lookup by work, deletion, an
 * ownership check, and three ways of storing server data locally. The three storing methods differ
 * in whether messages are synced and in what they emit.
 */
package com.dalverex.dayworkapp.domain.chat_channel

import com.dalverex.dayworkapp.data.chat_channel.GetChatChannelItem
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Personal chat channels: fetched from the server and kept in the local database together with
 * the people in them.
 */
interface ChatChannelRepository {

    /**
     * Returns server-side channel records; syncChannelsWithRemote and its message-free variant
     * take a list of the same type.
     */
    fun getAllChatChannelsFromRemote(): Single<MutableList<GetChatChannelItem>>

    /**
     * Returns no stream, so its completion or failure cannot be observed through RxJava.
     */
    fun deleteAllChannels()

    /**
     * Keyed by work id rather than channel id; GetChatChannelByWorkIdUseCase calls it.
     */
    fun getChatChannelByWorkId(workId: Int): Single<ChatChannelEntity>

    /**
     * Emits whether the signed-in user owns the channel.
     */
    fun checkChatChannelByChannelID(channelID: Int): Single<Boolean>

    /**
     * Emits the id of the stored channel.
     */
    fun syncChannelWithRemoteWithoutSyncingMessage(workId: Int): Single<Int>

    /**
     * Emits the id of each channel once it and its messages are stored.
     */
    fun syncChannelsWithRemote(channels: MutableList<GetChatChannelItem>): Flowable<Int>

    /**
     * Emits how many channels were stored.
     */
    fun syncChannelsWithRemoteWithoutSyncingMessages(channels: MutableList<GetChatChannelItem>): Single<Int>
}
