/*
 * Sets every given message's isRead flag to one value, then asks the repository to update them
 * all, and returns the repository's Int result.
 */
package com.dalverex.dayworkapp.domain.chat

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class UpdateReadFlagUseCase @Inject constructor(private val chatMessageRepository: ChatMessageRepository) : SingleUseCase<UpdateReadFlagUseCase.UpdateReadFlagParams, Int>() {
    data class UpdateReadFlagParams(val flag: Boolean, val messages: List<MessageEntity>) {
        override fun toString(): String {
            return "InputUpdateMessageEntityReadFlagUseCase(flag=$flag, messages=$messages)"
        }
    }
    override fun buildUseCase(param: UpdateReadFlagParams): Single<out Int> {
        val flag = param.flag
        val messages = param.messages
        // This mutates the caller's entities in place, when buildUseCase runs and before the
        // returned Single is subscribed, so anyone holding these objects sees the new flag even if
        // the update fails.
        messages.forEach { it.isRead = flag }
        return chatMessageRepository.updateMessages(messages)
    }
}
