/*
 * Looks up the chat group channel for a work: the Int input is treated as a work id, not a channel
 * id, and is passed straight to the repository, whose single result is returned.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class GetChatGroupChannel @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    SingleUseCase<Int, ChatGroupChannelEntity>() {

    override fun buildUseCase(param: Int): Single<ChatGroupChannelEntity> {
        return fetchChatGroupChannel(param)
    }

    private fun fetchChatGroupChannel(workId: Int): Single<ChatGroupChannelEntity> {
        return chatGroupRepository.requestChatGroupChannelByWork(workId)
    }
}
