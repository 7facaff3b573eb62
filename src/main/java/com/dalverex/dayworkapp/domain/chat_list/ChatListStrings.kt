/*
 * Four read-only texts, split by who sent the message and whether it is an image or a file.
 */
package com.dalverex.dayworkapp.domain.chat_list

/**
 * Texts shown in the chat list in place of an image or a file message.
 */
interface ChatListStrings {
    val youSentAnImage: String
    val someoneSentYouAnImage: String
    val youSentAFile: String
    val someoneSentYouAFile: String
}
