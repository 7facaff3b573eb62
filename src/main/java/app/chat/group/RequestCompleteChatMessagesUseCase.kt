/*
 * Passes a page, page size and search request to the repository's requestCompleteChatMessages. The
 * result is a Completable, so it carries no messages itself and signals only completion or an
 * error.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class RequestCompleteChatMessagesUseCase @Inject constructor (
    private val chatGroupRepository: ChatGroupRepository
) : CompletableUseCase<RequestChatGroupMessageEntity>() {

    override fun buildUseCase(param: RequestChatGroupMessageEntity): Completable {
        return chatGroupRepository.requestCompleteChatMessages(param)
    }
}
