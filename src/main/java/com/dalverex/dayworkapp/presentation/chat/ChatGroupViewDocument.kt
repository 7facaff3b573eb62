/*
 * Chat rows plus scroll-to-last and lazy-load flags; empty() gives no rows with both flags false.
 */
package com.dalverex.dayworkapp.presentation.chat

data class ChatGroupViewDocument(
    val messages: List<ChatItem>,
    val shouldScrollToLast: Boolean,
    val shouldAddLazyLoad: Boolean,
) {
    companion object {
        fun empty() = ChatGroupViewDocument(
            messages = emptyList(),
            shouldScrollToLast = false,
            shouldAddLazyLoad = false,
        )
    }
}
