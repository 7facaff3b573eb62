/*
 * Streams lists of announcement messages from the repository as a Flowable, so each emission is a
 * whole list rather than a single message. The Placeholder parameter is ignored, so any instance
 * works and the repository call takes no arguments.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveChatGroupAnnounceMessagesUseCase @Inject constructor (
    private val chatGroupRepository: ChatGroupRepository
) : FlowableUseCase<Placeholder, List<ChatGroupAnnounceMessageEntity>>() {

    override fun buildUseCase(param: Placeholder): Flowable<out List<ChatGroupAnnounceMessageEntity>> {
        return chatGroupRepository.retrieveChatGroupAnnounceMessages()
    }
}
