package com.dalverex.dayworkapp.domain.chat

import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

/**
 * Completes once the insert does, discarding the row id it produced.
 */
class InsertMessageUseCase(private val chatMessageRepository: ChatMessageRepository): CompletableUseCase<MessageEntity>() {
    override fun buildUseCase(param: MessageEntity): Completable {
        return chatMessageRepository.insertMessage(param).ignoreElement()
    }
}
