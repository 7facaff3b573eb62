/*
 * Use case that ignores its Placeholder input and forwards to the repository's socket check,
 * returning that call's single Boolean result unchanged.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class CheckChatSocketConnection @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    SingleUseCase<Placeholder, Boolean>() {

    override fun buildUseCase(param: Placeholder): Single<Boolean> {
        return chatGroupRepository.checkChatSocketConnection()
    }
}
