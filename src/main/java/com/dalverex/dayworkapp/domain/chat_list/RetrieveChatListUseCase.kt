/*
 * Adapts ChatListRepository.retrieveChatList to FlowableUseCase. The Placeholder parameter is
 * ignored, and subscribers receive a new list each time the repository emits one.
 */
package com.dalverex.dayworkapp.domain.chat_list

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveChatListUseCase @Inject constructor(private val chatListRepository: ChatListRepository) :
    FlowableUseCase<Placeholder, List<ChatListEntity>>() {

    override fun buildUseCase(params: Placeholder): Flowable<List<ChatListEntity>> {
        return chatListRepository.retrieveChatList()
    }
}
