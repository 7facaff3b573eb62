package com.dalverex.dayworkapp.data.chat_group

import com.dalverex.dayworkapp.data.ReactiveStore

class ChatGroupNewMemberJoinedStore : ReactiveStore<Long>() {
    init {
        clear()
    }

    /**
     * Zero means no new member has joined since the last reset.
     */
    fun clear() {
        value = 0L
    }

    /**
     * Publishes the admin ID as the store's value.
     */
    fun triggerNewMemberJoined(dayworkAdminID: Long) {
        value = dayworkAdminID
    }
}
