/*
 * Streams chat message documents from the repository and ignores its input; loading the messages
 * is a separate repository call, requestCompleteChatMessages, which this class does not make.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class GetChatMessages @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    FlowableUseCase<Placeholder, ChatGroupMessageDocument>() {

    override fun buildUseCase(param: Placeholder): Flowable<ChatGroupMessageDocument> {
        return chatGroupRepository.retrieveChatMessages()
    }

}
