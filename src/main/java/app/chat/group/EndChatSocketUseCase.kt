/*
 * Ends the chat socket for the given Int by passing it to the repository's endChatSocket and
 * returning that Completable unchanged, so callers see only completion or an error.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class EndChatSocketUseCase @Inject constructor (
    private val chatGroupRepository: ChatGroupRepository
) : CompletableUseCase<Int>() {

    override fun buildUseCase(param: Int): Completable {
        return chatGroupRepository.endChatSocket(param)
    }
}
