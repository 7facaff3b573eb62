package com.dalverex.dayworkapp.presentation.chat

import javax.inject.Inject
import app.chat.group.ChatGroupChannelEntity
import com.dalverex.dayworkapp.domain.work.WorkEntity
import io.reactivex.functions.Function

/**
 * [ChatViewEntity] mapper
 */
class GroupChatChannelViewMapper @Inject constructor() : Function<GroupChatChannelViewMapper.Input, GroupChatChannelViewEntity> {

    /**
     * Data class that holds the work and the group chat channel to map
     */
    data class Input(val work: WorkEntity?, val channel: ChatGroupChannelEntity)

    /**
     * Map [Input] to [GroupChatChannelViewEntity].
     */
    override fun apply(input: Input): GroupChatChannelViewEntity {
        /**
         * Passes the channel and work through unchanged; no field is derived.
         */
        return with (input) {
            GroupChatChannelViewEntity(channel, work)
        }
    }
}
