/*
 * Sealed root for chat view states; IdleState and OwnMessageSender extend it.
 */
package com.dalverex.dayworkapp.presentation.chat

sealed class ChatViewState
