/*
 * ChatState variant that wraps a single chat channel entity.
 */
package com.dalverex.dayworkapp.presentation.chat

import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity

data class ChannelReady(val chatChannelEntity: ChatChannelEntity): ChatState()
