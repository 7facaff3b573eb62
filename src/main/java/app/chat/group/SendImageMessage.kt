/*
 * Sends an image to a channel by unpacking Input into the repository's sendImageMessage call and
 * returning its Placeholder result.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class SendImageMessage @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    SingleUseCase<SendImageMessage.Input, Placeholder>() {

    override fun buildUseCase(param: Input): Single<Placeholder> {
        return chatGroupRepository.sendImageMessage(
            param.imageUrl,
            param.channelId,
            param.workID,
            param.progressCallback
        )
    }

    /**
     * imageUrl fills the repository's filePath parameter, so it must hold the image's path;
     * progressCallback is handed on unchanged, so when it runs and what Float values it gets are
     * up to the repository.
     */
    data class Input(
        val imageUrl: String,
        val channelId: Int,
        val workID: Int,
        val progressCallback: (progress: Float) -> Unit
    )
}
