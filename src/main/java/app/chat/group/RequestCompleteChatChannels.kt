/*
 * Triggers the repository's channel load and returns its Completable; the input is ignored, and
 * the loaded lists are observed separately through GetChatChannels.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class RequestCompleteChatChannels @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    CompletableUseCase<Placeholder>() {

    override fun buildUseCase(param: Placeholder): Completable {
        return chatGroupRepository.requestCompleteChatChannels()
    }
}
