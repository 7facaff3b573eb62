/*
 * Adapts retrieveUnreadChatChannelCount to FlowableUseCase and ignores its Placeholder parameter.
 * Each emitted Int counts channels, not messages.
 */
package com.dalverex.dayworkapp.domain.chat_list

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveUnreadChatChannelCountUseCase @Inject constructor(private val chatListRepository: ChatListRepository) :
    FlowableUseCase<Placeholder, Int>() {

    override fun buildUseCase(params: Placeholder): Flowable<Int> {
        return chatListRepository.retrieveUnreadChatChannelCount()
    }
}
