/*
 * Wraps repository insertion of one message as a Completable use case.
 */
package com.dalverex.dayworkapp.domain.chat

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class InsertMessageUseCase @Inject constructor(private val chatMessageRepository: ChatMessageRepository): CompletableUseCase<MessageEntity>() {
    override fun buildUseCase(param: MessageEntity): Completable {
        // ignoreElement drops the Long that the insert emits and keeps only completion or error.
        return chatMessageRepository.insertMessage(param).ignoreElement()
    }
}
