/*
 * Holds one owner-sent PDF message as a list item, with its file data, sending time and delivery
 * state, and value equality over those fields plus the id.
 */
package com.dalverex.dayworkapp.presentation.chat.ownerpdf

import com.dalverex.dayworkapp.presentation.chat.ChatItem
import com.dalverex.dayworkapp.presentation.chat.ChatViewState
import com.dalverex.dayworkapp.presentation.chat.PDFMessageViewType

class ChatOwnerPDFMessageViewEntity(private val messageId: String,
                                    val data: PDFMessageViewType,
                                    val sendingTime: String,
                                    val msgDeliveryState: ChatViewState) :
    ChatItem() {
  /**
   * The message id serves as the item id, so equality and hashing key on the id.
   */
  override val itemId: String get() = messageId
  /**
   * Matches the 5 that the PDF delegate passes to its base constructor.
   */
  override val layoutId: Int = 5

  /**
   * All four fields must match, so a change in delivery state alone makes two items unequal.
   */
  override fun equals(other: Any?): Boolean = if (this === other) {
    true
  } else {
    other is ChatOwnerPDFMessageViewEntity
        && itemId == other.itemId
        && data == other.data
        && sendingTime == other.sendingTime
        && msgDeliveryState == other.msgDeliveryState
  }

  /**
   * Combines the same fields as equals, using the factor 31, so equal items keep equal hashes.
   */
  override fun hashCode(): Int {
    var result = itemId.hashCode()
    result = 31 * result + data.hashCode()
    result = 31 * result + sendingTime.hashCode()
    result = 31 * result + msgDeliveryState.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChatOwnerPDFMessageViewEntity(" +
        "messageId=${itemId}, " +
        "data=$data, " +
        "sendingTime=$sendingTime, " +
        "msgDeliveryState=$msgDeliveryState)"
  }
}
