/*
 * Chat view entity pairing one channel with an optional, nullable work entity, built by
 * SingleChatChannelMapper.
 */
package com.dalverex.dayworkapp.presentation.chat

import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity
import com.dalverex.dayworkapp.domain.work.WorkEntity

data class SingleChatChannelViewEntity(
    val channel: ChatChannelEntity,
    val work: WorkEntity?,
) : ChatViewEntity()
