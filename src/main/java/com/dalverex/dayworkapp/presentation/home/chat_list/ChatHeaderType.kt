/*
 * Two singleton header kinds; ChatListViewModel toggles expansion only for GroupHeaderType.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

/**
 * Which section of the chat list a header opens: the group chats or the one-to-one chats.
 */
sealed class ChatHeaderType {
    object GroupHeaderType : ChatHeaderType()
    object SingleHeaderType : ChatHeaderType()
}
