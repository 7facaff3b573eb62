/*
 * Adapts getAllChatChannelsFromRemote to SingleUseCase. The Placeholder parameter carries nothing
 * and is ignored, and the repository's list is passed on unchanged.
 */
package com.dalverex.dayworkapp.domain.chat_channel

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.chat_channel.GetChatChannelItem
import io.reactivex.Single

/**
 * Fetches every personal chat channel of the signed-in user from the server.
 */
class GetAllChatChannelsUseCase @Inject constructor(private val chatChannelRepository: ChatChannelRepository) :
    SingleUseCase<Placeholder, MutableList<GetChatChannelItem>>() {

    /**
     * params is never read, though callers still have to supply a Placeholder value.
     */
    override fun buildUseCase(params: Placeholder): Single<MutableList<GetChatChannelItem>> {
        return chatChannelRepository.getAllChatChannelsFromRemote()
    }
}
