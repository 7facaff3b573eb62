/*
 * Maps a chat group admin payload to ChatGroupAdminEntity, carrying id, username, name and picture
 * across unchanged. run makes the payload the receiver, so its fields are read unqualified.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import app.chat.group.ChatGroupAdminEntity
import io.reactivex.functions.Function

/**
 * Field-for-field copy of an admin payload into an entity.
 */
class RawToEntityChatGroupUserMapper @Inject constructor() : Function<ChatGroupAdminRaw, ChatGroupAdminEntity> {
    override fun apply(raw: ChatGroupAdminRaw): ChatGroupAdminEntity {
        return raw.run {
            ChatGroupAdminEntity(
                id = id,
                username = username,
                name = name,
                picture = picture
            )
        }
    }
}
