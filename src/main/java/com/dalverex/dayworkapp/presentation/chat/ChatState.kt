/*
 * Sealed root for chat states such as ChannelReady, with no members.
 */
package com.dalverex.dayworkapp.presentation.chat

sealed class ChatState {
}
