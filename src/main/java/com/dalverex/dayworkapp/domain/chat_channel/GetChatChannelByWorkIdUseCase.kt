/*
 * Adapts getChatChannelByWorkId to SingleUseCase. The Int parameter is the work id, not a channel
 * id, and the repository's Single is returned as is.
 */
package com.dalverex.dayworkapp.domain.chat_channel

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Gives the personal chat channel of a work, from the local database or else from the server.
 */
class GetChatChannelByWorkIdUseCase @Inject constructor(private val chatChannelRepository: ChatChannelRepository) :
    SingleUseCase<Int, ChatChannelEntity>() {

    override fun buildUseCase(params: Int): Single<ChatChannelEntity> {
        return chatChannelRepository.getChatChannelByWorkId(params)
    }
}
