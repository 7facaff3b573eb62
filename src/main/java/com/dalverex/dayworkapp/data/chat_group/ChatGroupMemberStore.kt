/*
 * Keeps one list of group members; the init block sets it to empty before any caller uses it.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import javax.inject.Singleton
import app.chat.group.ChatGroupMemberEntity
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class ChatGroupMemberStore @Inject constructor() : ReactiveStore<List<ChatGroupMemberEntity>>() {
    init {
        clearMembers()
    }

    fun clearMembers() {
        value = listOf()
    }
}
