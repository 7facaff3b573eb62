/*
 * Room row linking a person uid to a channel id with an Int role. Deleting the parent person or
 * channel row cascades to its memberships, and each key column has its own index.
 */
package com.dalverex.dayworkapp.domain.chat_person_in_channel

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoEntity

/**
 * Membership of a person in a chat channel, as stored in the ChatPersonInChannelEntity table;
 * rowId is given by the database.
 */
@Entity(
    foreignKeys = [
        ForeignKey(entity = ChatPersonInfoEntity::class, parentColumns = ["uid"], childColumns = ["uid"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ChatChannelEntity::class, parentColumns = ["channelId"], childColumns = ["channelId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index("uid"), Index("channelId")]
)
/**
 * No unique constraint covers uid with channelId, so inserting the same pair twice keeps both rows
 * under different rowIds.
 */
data class ChatPersonInChannelEntity(
    val uid: String,
    val channelId: Int,
    val role: Int,
    @PrimaryKey(autoGenerate = true)
    val rowId: Int? = null
)
