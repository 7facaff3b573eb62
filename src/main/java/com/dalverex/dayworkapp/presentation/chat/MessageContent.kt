/*
 * Sealed root for message row payloads; PDFMessageViewType is one subtype.
 */
package com.dalverex.dayworkapp.presentation.chat

sealed class MessageContent
