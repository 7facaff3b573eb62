/*
 * An RxJava Function that turns a chat user and a channel id into a membership entity, so it can
 * be passed straight to operators such as map.
 */
package com.dalverex.dayworkapp.data.chat_person_in_channel

import javax.inject.Inject
import com.dalverex.dayworkapp.data.chat_channel.ChatUser
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelEntity
import io.reactivex.functions.Function

/**
 * Maps a ChatUser plus a channel id to a membership row.
 */
class RawToEntityPersonInChannelEntity @Inject constructor() :
    Function<RawToEntityPersonInChannelEntity.InputRawToEntityPersonInChannelEntity, ChatPersonInChannelEntity> {

    /**
     * Bundles the two inputs because Function takes a single argument.
     */
    class InputRawToEntityPersonInChannelEntity(
        val chatUser: ChatUser,
        val channelId: Int)

    /**
     * For example, a user whose userID is u7, paired with channelId 3, yields uid u7, channelId 3
     * and role 1.
     */
    override fun apply(t: InputRawToEntityPersonInChannelEntity): ChatPersonInChannelEntity {

        val chatUser = t.chatUser
        /**
         * Every member built here gets role 1.
         */
        return ChatPersonInChannelEntity(
            uid = chatUser.userID,
            channelId = t.channelId,
            role = 1
        )
    }

}
