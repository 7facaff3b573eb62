package com.dalverex.dayworkapp.domain.chat_channel

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One personal chat channel as stored in the ChatChannelEntity table. The work name holds
 * "work[@]->branch", which the chat screens split into a title and a sub title.
 */
@Entity(indices = [Index("workId")])
data class ChatChannelEntity(
    @PrimaryKey
    val channelId: Int,
    val channelName: String,
    val channelType: Int,
    val workId: Int?,
    val workName: String?,
    val companyImageUrl: String?,
    val isVerifiedByDW: Boolean?
)
