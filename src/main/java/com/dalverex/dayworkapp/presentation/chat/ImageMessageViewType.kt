/*
 * Message content consisting of one image given by its URL.
 */
package com.dalverex.dayworkapp.presentation.chat

data class ImageMessageViewType(val imageUrl: String) : MessageContent()
