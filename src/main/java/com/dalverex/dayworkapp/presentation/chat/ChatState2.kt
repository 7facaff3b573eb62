/*
 * Root of the closed set of chat screen states that ChatStateStore holds.
 */
package com.dalverex.dayworkapp.presentation.chat

sealed class ChatState2
