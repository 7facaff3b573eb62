/*
 * Passes a channel id straight to the repository and returns its stream of that channel's message
 * lists unchanged.
 */
package com.dalverex.dayworkapp.domain.chat

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveChatMessagesUseCase @Inject constructor(private val chatMessageRepository: ChatMessageRepository): FlowableUseCase<Int, List<MessageEntity>>() {

    override fun buildUseCase(param: Int): Flowable<out List<MessageEntity>> {
        return chatMessageRepository.retrieveMessagesByChannelId(param)
    }

}
