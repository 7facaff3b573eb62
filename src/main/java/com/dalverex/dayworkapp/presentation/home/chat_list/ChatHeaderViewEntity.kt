/*
 * Holds what one chat header row shows: the icon resource, chat type, count, unread flag and
 * expanded flag, which starts false. Its layout is always chat_header_item.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

import androidx.annotation.DrawableRes
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class ChatHeaderViewEntity(
    @DrawableRes val iconResID: Int,
    val chatType: ChatHeaderType,
    val chatCount: Int,
    val isUnreadChatExist: Boolean,
    val isExpanded: Boolean = false
) : LayoutProvider {
    override val layoutId: Int get() = R.layout.chat_header_item
}
