/*
 * Hands an Int straight to the repository's requestCompleteReadLatestMessage and exposes that
 * Completable, which yields only completion or an error and no data.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class RequestCompleteReadLatestMessageUseCase @Inject constructor (
    private val chatGroupRepository: ChatGroupRepository
) : CompletableUseCase<Int>() {

    override fun buildUseCase(param: Int): Completable {
        return chatGroupRepository.requestCompleteReadLatestMessage(param)
    }
}
