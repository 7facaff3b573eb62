/*
 * PDF message payload holding a file URL and file name; data class equality compares both.
 */
package com.dalverex.dayworkapp.presentation.chat

data class PDFMessageViewType(
    val fileUrl: String,
    val fileName: String,
) : MessageContent()
