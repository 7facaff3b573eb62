/*
 * Unpacks SendTextParams into the repository's text send call and returns its Single<Boolean>
 * unchanged.
 */
package com.dalverex.dayworkapp.domain.chat

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class SendTextMessageUseCase @Inject constructor(private val chatMessageRepository: ChatMessageRepository) : SingleUseCase<SendTextMessageUseCase.SendTextParams, Boolean>() {

    data class SendTextParams(val message: String, val channelId: Int, val receiverRole: String) {
        /**
         * Prints the full message text together with the channel id and the receiver role.
         */
        override fun toString(): String {
            return "InputSendingTextMessageUseCase(message=$message, channelId=$channelId, receiverRole=$receiverRole)"
        }
    }

    override fun buildUseCase(param: SendTextParams): Single<out Boolean> {
        return chatMessageRepository.sendTextMessage(param.message, param.channelId, param.receiverRole)
    }
}
