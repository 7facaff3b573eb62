package app.chat.group

import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

/**
 * Marks the latest message of the given channel as read, completing without returning data.
 */
class RequestCompleteReadLatestMessageUseCase (
    private val chatGroupRepository: ChatGroupRepository
) : CompletableUseCase<Int>() {

    override fun buildUseCase(param: Int): Completable {
        return chatGroupRepository.requestCompleteReadLatestMessage(param)
    }
}
