/*
 * Turns a channel plus optional work into a SingleChatChannelViewEntity, passing both through
 * unchanged, as an RxJava Function usable in map.
 */
package com.dalverex.dayworkapp.presentation.chat

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity
import com.dalverex.dayworkapp.domain.work.WorkEntity
import io.reactivex.functions.Function

class SingleChatChannelMapper @Inject constructor() : Function<SingleChatChannelMapper.Input, SingleChatChannelViewEntity> {

    /**
     * Function takes one argument, so the two inputs travel together; work may be null.
     */
    data class Input(
        val work: WorkEntity?,
        val channel: ChatChannelEntity,
    )

    override fun apply(input: Input): SingleChatChannelViewEntity {
        return SingleChatChannelViewEntity(
            channel = input.channel,
            work = input.work,
        )
    }
}
