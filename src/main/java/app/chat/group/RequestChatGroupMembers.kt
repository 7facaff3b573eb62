/*
 * Asks the repository to load members for the channel id given as input; it completes or fails
 * with that call, and the loaded lists are read separately through GetChatGroupMembers.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class RequestChatGroupMembers @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    CompletableUseCase<Int>() {

    override fun buildUseCase(param: Int): Completable {
        return fetchChatGroupMembers(param)
    }

    private fun fetchChatGroupMembers(channelId: Int): Completable {
        return chatGroupRepository.requestChatGroupMembersByChannel(channelId)
    }
}
