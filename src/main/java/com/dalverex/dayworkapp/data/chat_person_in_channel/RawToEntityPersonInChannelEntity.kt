package com.dalverex.dayworkapp.data.chat_person_in_channel

import com.dalverex.dayworkapp.data.chat_channel.ChatUser
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelEntity
import io.reactivex.functions.Function

/**
 * Maps a ChatUser plus a channel id to a membership row; every row it builds is marked active.
 */
class RawToEntityPersonInChannelEntity :
    Function<RawToEntityPersonInChannelEntity.InputRawToEntityPersonInChannelEntity, ChatPersonInChannelEntity> {

    class InputRawToEntityPersonInChannelEntity(
        val chatUser: ChatUser,
        val channelId: Int)

    override fun apply(t: InputRawToEntityPersonInChannelEntity): ChatPersonInChannelEntity {

        val chatUser = t.chatUser
        /**
         * isActive is stored as the Int 1 here, unlike the Boolean used for person info.
         */
        return ChatPersonInChannelEntity(
            userId = chatUser.userID,
            channelId = t.channelId,
            isActive = 1 // True
        )
    }

}
