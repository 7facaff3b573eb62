/*
 * Unpacks SendImageParams into the repository's image send call and returns its Single<Boolean>
 * unchanged. The progress callback is handed through so the repository can report Float progress
 * while sending.
 */
package com.dalverex.dayworkapp.domain.chat

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class SendImageMessageUseCase @Inject constructor(private val chatMessageRepository: ChatMessageRepository) : SingleUseCase<SendImageMessageUseCase.SendImageParams, Boolean>() {

    data class SendImageParams(val imageUrl: String,
                               val channelId: Int,
                               val receiverRole: String,
                               val progressCallback: (progress: Float) -> Unit) {
        /**
         * Lists every field, with the callback shown by its own toString, under the label written
         * here rather than the class name.
         */
        override fun toString(): String {
            return "InputSendingImageMessageUseCase(imageUrl=$imageUrl, channelId=$channelId, receiverRole=$receiverRole, progressCallback=$progressCallback)"
        }
    }

    override fun buildUseCase(param: SendImageParams): Single<out Boolean> {
        return chatMessageRepository.sendImageMessage(param.imageUrl, param.channelId, param.receiverRole, param.progressCallback)
    }
}
