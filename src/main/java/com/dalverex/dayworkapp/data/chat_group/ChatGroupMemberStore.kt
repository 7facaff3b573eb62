package com.dalverex.dayworkapp.data.chat_group

import app.chat.group.ChatGroupMemberEntity
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Holds members only as a list, starting empty.
 */
class ChatGroupMemberStore : ReactiveStore<List<ChatGroupMemberEntity>>() {
    init {
        clearMembers()
    }

    fun clearMembers() {
        value = listOf()
    }
}
