/*
 * Keeps channels in a map keyed by chatChannelID. putItems replaces the whole map, while the
 * update methods change the stored entities in place and then assign the same map back to value.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import javax.inject.Singleton
import app.chat.group.ChatGroupChannelEntity
import app.chat.group.ChatGroupCheckedInMessageEntity
import app.chat.group.ChatGroupMessage
import app.chat.group.ChatGroupNormalMessageEntity
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class ChatGroupChannelStore @Inject constructor() : ReactiveStore<Map<Int, ChatGroupChannelEntity>>() {
    init {
        clearItems()
    }

    fun clearItems() {
        value = mapOf()
    }

    fun putItems(items: List<ChatGroupChannelEntity>) {
        // If two items share a chatChannelID, toMap keeps the later one.
        value = (items.map { Pair(it.chatChannelID, it) }.toMap())
    }

    /**
     * Does nothing to the entity when the channel id is missing or the message type matches
     * neither branch, but value is still reassigned.
     */
    fun updateSnippet(chatChannelID: Int, message: ChatGroupMessage) {
        val currentMap = value ?: mapOf()
        if (message is ChatGroupNormalMessageEntity) {
            currentMap[chatChannelID]?.lastMessageAt = message.createdAt
            currentMap[chatChannelID]?.message = message.message
            currentMap[chatChannelID]?.messageType = message.messageType
            currentMap[chatChannelID]?.senderUID = message.senderUID
            currentMap[chatChannelID]?.sendingTime = message.sendingTime
        } else if (message is ChatGroupCheckedInMessageEntity) {
            // A checked-in message clears the sender and keeps the previous snippet text.
            currentMap[chatChannelID]?.lastMessageAt = message.checkedInAt
            currentMap[chatChannelID]?.senderUID = null
            currentMap[chatChannelID]?.sendingTime = message.sendingTime
        }
        value = currentMap
    }

    fun updateLatestHiddenAnnounceMessage(chatChannelID: Int, announceID: Int) {
        val currentMap = value ?: mapOf()
        currentMap[chatChannelID]?.hideAnnounceID = announceID
        value = currentMap
    }

    fun updateReadMessage(chatChannelID: Int) {
        val currentMap = value ?: mapOf()
        currentMap[chatChannelID]?.isRead = true
        value = currentMap
    }
}
