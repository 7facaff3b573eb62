/*
 * Hides one announcement in a channel: the two Int ids from Input go to the repository channel id
 * first, then announcement id, and the repository's Placeholder result is returned unchanged.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class HideAnnounceMessage @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    SingleUseCase<HideAnnounceMessage.Input, Placeholder>() {

    override fun buildUseCase(param: Input): Single<Placeholder> {
        return chatGroupRepository.hideAnnounceMessage(
            param.chatGroupChannelID,
            param.announceMessageID
        )
    }

    data class Input(
        val chatGroupChannelID: Int,
        val announceMessageID: Int
    )
}
