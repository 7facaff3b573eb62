package com.dalverex.dayworkapp.presentation.chat.ownertext

import com.dalverex.dayworkapp.presentation.chat.ChatItem
import com.dalverex.dayworkapp.presentation.chat.ChatViewState
import com.dalverex.dayworkapp.presentation.chat.TextMessageViewType

data class ChatOwnerTextMessageViewEntity(
        val messageId: String,
        val data: TextMessageViewType,
        val sendingTime: String,
        val msgDeliveryState: ChatViewState
) : ChatItem() {

    /**
     * Returns 3, the same view type the owner text adapter registers, so this entity is routed to
     * that delegate.
     */
    override val layoutId: Int = 3

    /**
     * Reports the message id as the item id, not the sending time.
     */
    override val itemId get() = messageId

}
