/*
 * Keeps one list of announcement messages, always re-sorted newest first by sendingTime after each
 * insert; a null value counts as empty.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import javax.inject.Singleton
import app.chat.group.ChatGroupAnnounceMessageEntity
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class ChatGroupAnnounceStore @Inject constructor() : ReactiveStore<List<ChatGroupAnnounceMessageEntity>>() {
    init {
        clearMessages()
    }

    fun insertMessage(item: ChatGroupAnnounceMessageEntity) {
        val currentMessages = value ?: listOf()
        value = (currentMessages + item).sortedByDescending { it.sendingTime }
    }

    fun insertMessages(items: List<ChatGroupAnnounceMessageEntity>) {
        val currentMessages = value ?: listOf()
        // New items go before the current ones, and the sort is stable, so on equal sendingTime
        // new items come first; for example, current times 5 and 3 plus a new 4 gives 5, 4, 3.
        value = (items + currentMessages).sortedByDescending { it.sendingTime }
    }

    fun clearMessages() {
        value = listOf()
    }

}
