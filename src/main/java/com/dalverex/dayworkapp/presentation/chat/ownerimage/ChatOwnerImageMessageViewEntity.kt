/*
 * Holds one owner-sent image message as a list item, with value equality over the id, image data,
 * sending time and delivery state.
 */
package com.dalverex.dayworkapp.presentation.chat.ownerimage

import com.dalverex.dayworkapp.presentation.chat.ChatItem
import com.dalverex.dayworkapp.presentation.chat.ChatViewState
import com.dalverex.dayworkapp.presentation.chat.ImageMessageViewType

class ChatOwnerImageMessageViewEntity(private val messageId: String,
                                      val data: ImageMessageViewType,
                                      val sendingTime: String,
                                      val msgDeliveryState: ChatViewState) :
    ChatItem() {
    /**
     * Matches the 4 that the image delegate passes to its base constructor, which pairs this item
     * with that delegate.
     */
    override val layoutId: Int = 4

    /**
     * A change in any one of the four fields, such as the delivery state moving on after sending,
     * makes two items for the same message unequal.
     */
    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else {
        other is ChatOwnerImageMessageViewEntity
                && itemId == other.itemId
                && data == other.data
                && sendingTime == other.sendingTime
                && msgDeliveryState == other.msgDeliveryState
    }

    /**
     * The item id is the message id, so equality and hashing key on the id rather than on
     * sendingTime.
     */
    override val itemId: String get() = messageId

    /**
     * Mixes the same four fields as equals, using the factor 31, so equal items get equal hashes.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + sendingTime.hashCode()
        result = 31 * result + msgDeliveryState.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatOwnerImageMessageViewEntity(messageId=${itemId}, data=$data, sendingTime=$sendingTime, msgDeliveryState=$msgDeliveryState)"
    }
}
