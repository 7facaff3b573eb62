package com.dalverex.dayworkapp.presentation.chat.otherimage

import androidx.annotation.DrawableRes

import com.dalverex.dayworkapp.presentation.chat.ChatItem
import com.dalverex.dayworkapp.presentation.chat.ImageMessageViewType

/**
 * An entity of other's image in the group chat.
 *
 * @param data Contains an image url.
 */
data class ChatOtherImageMessageViewEntity(
    val messageId: String,
    val data: ImageMessageViewType,
    val sendingTime: String,
    private val senderUserId: String?,
    val senderName: String,
    val senderProfileImageUrl: String?,
    @DrawableRes val defaultSenderProfileImageResId: Int,
    val isVerifiedByDW: Boolean
) : ChatItem() {
    /**
     * Must stay equal to the view type number passed to ChatOtherImageAdapter.
     */
    override val layoutId: Int
        get() = 1

    /**
     * The message id stands as the item id, as in the other message rows.
     */
    override val itemId: String
        get() = messageId
}
