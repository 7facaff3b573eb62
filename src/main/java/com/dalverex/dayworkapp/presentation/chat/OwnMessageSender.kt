/*
 * ChatViewState singleton that both mappers set as the delivery state of own-message rows.
 */
package com.dalverex.dayworkapp.presentation.chat

object OwnMessageSender : ChatViewState()
