/*
 * Message content holding only plain text, with data-class value equality and copy.
 */
package com.dalverex.dayworkapp.presentation.chat

data class TextMessageViewType(val message: String) : MessageContent()
