/*
 * Derives chat list state from the local database. Both derived streams reuse retrieveChatList and
 * the same isUnread test. They emit only when their value actually changes, not on every database
 * change.
 */
package com.dalverex.dayworkapp.data.chat_list

import javax.inject.Inject
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.data.local.AppDatabase
import com.dalverex.dayworkapp.domain.chat_list.ChatListEntity
import com.dalverex.dayworkapp.domain.chat_list.ChatListRepository
import com.dalverex.dayworkapp.domain.user.UserRepository
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Flowable

class ChatListRepositoryImpl @Inject constructor(
    private val auth: FirebaseAuth,
    private val schedulerProvider: SchedulerProvider,
    private val userRepository: UserRepository,
    private val appDatabase: AppDatabase
) : ChatListRepository {

    /**
     * Subscribes on the io scheduler, so the query never runs on the caller's thread. It emits
     * again after every change to the joined tables.
     */
    override fun retrieveChatList(): Flowable<List<ChatListEntity>> =
        appDatabase.chatListDao().retrieveChatList()
            .subscribeOn(schedulerProvider.io())

    /**
     * The support chat is the channel of the DayWork support work, the one the chat list's support
     * button opens.
     */
    override fun retrieveIsUnreadDWSupporterChat(): Flowable<Boolean> =
        retrieveChatList()
            .map { chats -> chats.any { it.workId == DW_SUPPORTER_WORK_ID && isUnread(it) } }
            .distinctUntilChanged()

    /**
     * Counts channels, not messages, since each row is only a channel's newest message. For
     * example, three channels whose newest messages came from others and are unread give 3. A
     * channel whose newest message is read counts 0 even if earlier messages are unread.
     */
    override fun retrieveUnreadChatChannelCount(): Flowable<Int> =
        retrieveChatList()
            .map { chats -> chats.count { isUnread(it) } }
            .distinctUntilChanged()

    /**
     * The user's own latest message never counts as unread.
     */
    private fun isUnread(chat: ChatListEntity): Boolean =
        !chat.isRead && chat.senderUid != auth.currentUser?.uid

    companion object {
        /**
         * Compared with each row's workId; no other channel sets the support flag.
         */
        const val DW_SUPPORTER_WORK_ID = 1
    }
}
