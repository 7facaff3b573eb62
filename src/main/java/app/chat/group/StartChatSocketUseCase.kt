/*
 * Counterpart of EndChatSocketUseCase: it passes its Int straight to the repository's
 * startChatSocket and returns that Completable unchanged, with no extra logic.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class StartChatSocketUseCase @Inject constructor (
    private val chatGroupRepository: ChatGroupRepository
) : CompletableUseCase<Int>() {

    override fun buildUseCase(param: Int): Completable {
        return chatGroupRepository.startChatSocket(param)
    }
}
