package com.dalverex.dayworkapp.presentation.chat.groupcheckedin

import com.dalverex.dayworkapp.presentation.chat.ChatItem

/**
 * An entity of checked in data in the group chat.
 *
 * @property workID An id of the work whose chat group contains this checked in message.
 * @property messageId A message id of the message.
 */
data class ChatGroupCheckedInMessageViewEntity(
    private val workID: Int,
    private val message: String,
    private val sendingTime: Long,
    val checkedInAt: String,
    val senderName: String,
    val messageId: String
) : ChatItem() {
    /**
     * Must stay equal to the view type number passed to ChatGroupCheckedInAdapter, so the list
     * routes this item to that delegate.
     */
    override val layoutId: Int
        get() = 6

    /**
     * The message id stands as the item id, as in the other message rows.
     */
    override val itemId: String
        get() = messageId
}
