/*
 * Keeps one shared, observable document of group chat messages, with a load state that tells
 * observers how the list last changed. Clearing resets it to idle and empty, a single insert
 * appends, and a batch insert prepends.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import javax.inject.Singleton
import app.chat.group.ChatGroupLoadState
import app.chat.group.ChatGroupMessage
import app.chat.group.ChatGroupMessageDocument
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class ChatGroupMessageStore @Inject constructor() : ReactiveStore<ChatGroupMessageDocument>() {

    /**
     * Sets a non-null idle, empty document before any caller reads value.
     */
    init {
        clearMessages()
    }

    fun clearMessages() {
        value = ChatGroupMessageDocument(ChatGroupLoadState.ChatGroupLoadIdle, emptyList())
    }

    /**
     * Appends one message at the end and marks loading done.
     */
    fun insertMessage(item: ChatGroupMessage) {
        val existingMessages = value?.messages ?: emptyList()
        value = ChatGroupMessageDocument(ChatGroupLoadState.ChatGroupLoadDone, existingMessages + item)
    }

    /**
     * Puts the batch before the existing messages and records its size, so 5 items ahead of 20
     * give 25 messages and LoadMoreChatMessages(5).
     */
    fun insertMessages(items: List<ChatGroupMessage>) {
        val existingMessages = value?.messages ?: emptyList()
        value = ChatGroupMessageDocument(
            ChatGroupLoadState.LoadMoreChatMessages(items.size),
            items + existingMessages
        )
    }
}
