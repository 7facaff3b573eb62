package com.dalverex.dayworkapp.presentation.chat

/**
 * Singleton initial chat view state.
 */
object InitialChatViewState : ChatState2()
