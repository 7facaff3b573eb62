/*
 * Sends a text message by passing the message, channel id and work id from Input to the repository
 * and returning its Placeholder result; no trimming or empty-text check happens here.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class SendTextMessage @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    SingleUseCase<SendTextMessage.Input, Placeholder>() {

    override fun buildUseCase(param: Input): Single<Placeholder> {
        return chatGroupRepository.sendTextMessage(
            param.message,
            param.channelId,
            param.workID
        )
    }

    data class Input(
        val message: String,
        val channelId: Int,
        val workID: Int
    )
}
