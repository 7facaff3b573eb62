/*
 * Streams member lists for the chat group and ignores its input; no channel is named here, so the
 * repository decides which channel's members are emitted.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class GetChatGroupMembers @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    FlowableUseCase<Placeholder, List<ChatGroupMemberEntity>>() {

    override fun buildUseCase(param: Placeholder): Flowable<List<ChatGroupMemberEntity>> {
        return chatGroupRepository.retrieveChatGroupMembersByChannel()
    }

}
