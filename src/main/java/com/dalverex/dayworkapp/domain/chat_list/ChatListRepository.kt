package com.dalverex.dayworkapp.domain.chat_list

import io.reactivex.Flowable

/**
 * The personal chat list, read from the local database and emitted again on every change.
 */
interface ChatListRepository {

    /**
     * One entry per channel: its latest message.
     */
    fun retrieveChatList(): Flowable<List<ChatListEntity>>

    /**
     * Whether the DayWork support chat holds a message the user has not read.
     */
    fun retrieveIsUnreadDWSupporterChat(): Flowable<Boolean>

    /**
     * How many channels end with a message the user has not read.
     */
    fun retrieveUnreadChatChannelCount(): Flowable<Int>
}
