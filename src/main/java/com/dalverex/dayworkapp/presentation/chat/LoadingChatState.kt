/*
 * Stateless singleton ChatState2 case; with no fields, every use is one instance.
 */
package com.dalverex.dayworkapp.presentation.chat

object LoadingChatState : ChatState2()
