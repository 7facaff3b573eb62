package com.dalverex.dayworkapp.presentation.chat

import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * Every chat row must give a display time, which can be an empty string.
 */
abstract class ChatItem : LayoutProvider {
    abstract val displayTime: String
}
