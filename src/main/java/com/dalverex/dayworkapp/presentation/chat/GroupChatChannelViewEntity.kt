/*
 * Pairs a group chat channel with its work, which may be absent.
 */
package com.dalverex.dayworkapp.presentation.chat

import app.chat.group.ChatGroupChannelEntity
import com.dalverex.dayworkapp.domain.work.WorkEntity

data class GroupChatChannelViewEntity(
    val channel: ChatGroupChannelEntity,
    val work: WorkEntity?
) : ChatViewEntity()
