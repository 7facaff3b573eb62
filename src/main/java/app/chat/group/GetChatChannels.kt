/*
 * Exposes the repository's channel-list stream as a use case and ignores its input; it triggers no
 * load itself, since the repository's separate request call lives in RequestCompleteChatChannels.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class GetChatChannels @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    FlowableUseCase<Placeholder, List<ChatGroupChannelEntity>>() {

    override fun buildUseCase(param: Placeholder): Flowable<List<ChatGroupChannelEntity>> {
        return chatGroupRepository.retrieveChatChannels()
    }
}
