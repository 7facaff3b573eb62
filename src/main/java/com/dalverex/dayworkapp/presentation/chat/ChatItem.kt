package com.dalverex.dayworkapp.presentation.chat

import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * Every chat row must give an item id, which can be an empty string.
 */
abstract class ChatItem : LayoutProvider {
    abstract val itemId: String
}
