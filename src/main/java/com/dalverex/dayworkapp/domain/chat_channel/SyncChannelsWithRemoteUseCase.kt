/*
 * Adapts syncChannelsWithRemote to FlowableUseCase, so callers get a stream of channel ids rather
 * than a single result. The list given as parameter goes to the repository unmodified.
 */
package com.dalverex.dayworkapp.domain.chat_channel

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.data.chat_channel.GetChatChannelItem
import io.reactivex.Flowable

/**
 * Stores the given channels with their people and messages; emits each channel id once done.
 */
class SyncChannelsWithRemoteUseCase @Inject constructor(private val chatChannelRepository: ChatChannelRepository) :
    FlowableUseCase<MutableList<GetChatChannelItem>, Int>() {

    /**
     * Returns the repository's Flowable directly; no ids are filtered or reordered here.
     */
    override fun buildUseCase(params: MutableList<GetChatChannelItem>): Flowable<Int> {
        return chatChannelRepository.syncChannelsWithRemote(params)
    }
}
