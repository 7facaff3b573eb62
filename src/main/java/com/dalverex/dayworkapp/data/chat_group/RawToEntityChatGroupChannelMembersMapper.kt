/*
 * Flattens a channel members response into one member entity list. Users and admins keep separate
 * identifiers: users fill uid, and admins fill adminID.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import app.chat.group.ChatGroupMemberEntity
import io.reactivex.functions.Function

class RawToEntityChatGroupChannelMembersMapper @Inject constructor() :
    Function<ResponseChatGroupChannelMembers, List<ChatGroupMemberEntity>> {
    override fun apply(raw: ResponseChatGroupChannelMembers): List<ChatGroupMemberEntity> {
        // The name joins first and last name, and trim removes the leftover space when one is
        // blank. For example, "Ann" and "" gives "Ann".
        val adminMemberList = raw.item.users.map { user ->
            ChatGroupMemberEntity(
                uid = user.userID,
                adminID = null,
                memberName = "${user.firstName} ${user.lastName}".trim(),
                memberImageURL = user.imageURL,
                isAdmin = false
            )
        }

        val userMemberList = raw.item.admins.map { admin ->
            ChatGroupMemberEntity(
                uid = null,
                adminID = admin.id,
                memberName = admin.name,
                memberImageURL = admin.picture,
                isAdmin = true
            )
        }

        // Users come first in the result and admins follow, each in payload order.
        return adminMemberList + userMemberList
    }
}
