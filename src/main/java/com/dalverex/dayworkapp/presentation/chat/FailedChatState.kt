/*
 * Stateless singleton ChatState2 case, compared by identity, carrying no error details.
 */
package com.dalverex.dayworkapp.presentation.chat

object FailedChatState : ChatState2()
