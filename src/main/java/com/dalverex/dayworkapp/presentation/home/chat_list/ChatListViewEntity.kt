/*
 * Holds the display data for one chat row. Its type is what the fragment's divider decoration
 * checks for when choosing thin dividers, and layoutId binds it to the chat row layout.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class ChatListViewEntity(
    val messageId: String,
    val senderName: String,
    val subSenderName: String,
    val sendingTimeLabel: String,
    val recentlyMessage: String,
    val senderImageUrl: String?,
    val defaultSenderImageResId: Int,
    val workId: Int?,
    val isRead: Boolean,
    val isVerifiedByDW: Boolean,
    val isGroupChat: Boolean = false,
) : LayoutProvider {
    override val layoutId: Int
        get() = R.layout.chat_list_item
}
