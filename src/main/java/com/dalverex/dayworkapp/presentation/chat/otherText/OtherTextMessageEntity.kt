package com.dalverex.dayworkapp.presentation.chat.otherText

import androidx.annotation.DrawableRes
import com.dalverex.dayworkapp.presentation.chat.ChatItem
import com.dalverex.dayworkapp.presentation.chat.TextMessageViewType

data class OtherTextMessageEntity(
    private val messageId: String,
    val data: TextMessageViewType,
    val sendingTime: String,
    private val senderUserId: String?,
    val senderName: String,
    val senderProfileImageUrl: String?,
    @DrawableRes val defaultSenderProfileImageResId: Int,
    private val isVerifiedByDW: Boolean
) : ChatItem() {
    /**
     * itemId holds the message id. The time shown to the user comes from
     * sendingTime.
     */
    override val itemId: String = messageId

    // View type registered by OtherTextAdapter
    override val layoutId: Int
        get() = 0

    val isVerifiedByDw: Boolean
        get() = isVerifiedByDW


    /**
     * The string lists every constructor field, including the private ones, and labels messageId
     * with the value of itemId.
     */
    override fun toString(): String {
        return "ChatOtherTextMessageViewEntity(" +
                "messageId=$itemId, data=$data, sendingTime=$sendingTime, senderUserId=$senderUserId, " +
                "senderName=$senderName, senderProfileImageUrl=$senderProfileImageUrl, " +
                "defaultSenderProfileImageResId=$defaultSenderProfileImageResId, isVerifiedByDW=$isVerifiedByDW" +
                ")"
    }
}
