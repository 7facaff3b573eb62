/*
 * Publishes the admin ID of the member who most recently joined, where 0 means none, which init
 * and clear restore.
 */
package com.dalverex.dayworkapp.data.chat_group

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class ChatGroupNewMemberJoinedStore @Inject constructor() : ReactiveStore<Long>() {
    init {
        clear()
    }

    fun clear() {
        value = 0L
    }

    fun triggerNewMemberJoined(dayworkAdminID: Long) {
        value = dayworkAdminID
    }
}
