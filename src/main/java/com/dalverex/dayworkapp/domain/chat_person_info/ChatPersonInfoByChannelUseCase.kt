/*
 * Builds the stream for FlowableUseCase by handing the channel id straight to the repository. The
 * list arrives with no mapping or filtering.
 */
package com.dalverex.dayworkapp.domain.chat_person_info

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

/**
 * Streams the people of the channel with the given id, again whenever they change.
 */
class ChatPersonInfoByChannelUseCase @Inject constructor(private val chatPersonInfoRepository: ChatPersonInfoRepository) :
    FlowableUseCase<Int, List<ChatPersonInfoEntity>>() {

    /**
     * params is the channel id.
     */
    override fun buildUseCase(params: Int): Flowable<List<ChatPersonInfoEntity>> {
        return chatPersonInfoRepository.retrieveChatPersonsInfoByChannelId(params)
    }
}
