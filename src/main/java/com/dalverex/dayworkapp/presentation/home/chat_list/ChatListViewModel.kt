/*
 * Builds the chat tab's list from three streams: the group channels, the locally stored one-to-one
 * chats, and the expanded flag for the group header. When any of them emits, buildItems rebuilds
 * the whole list and posts it to chatListLiveData. A separate stream feeds the unread-support
 * flag, and refresh asks both remote sources to update their stores. All subscriptions are added
 * to the inherited disposables.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.chat.group.GetChatChannels
import app.chat.group.RequestCompleteChatChannels
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.chat.EmptyChatMessageProvider
import com.dalverex.dayworkapp.domain.chat_channel.GetAllChatChannelsUseCase
import com.dalverex.dayworkapp.domain.chat_channel.SyncChannelsWithRemoteUseCase
import com.dalverex.dayworkapp.domain.chat_list.RetrieveChatListUseCase
import com.dalverex.dayworkapp.domain.chat_list.RetrieveIsUnreadDWSupporterChatUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * The chat tab: the work-group chats under one header that can be expanded, then the one-to-one
 * chats (the support chat among them) kept in the local database, newest first.
 */
class ChatListViewModel @Inject constructor(
    private val requestCompleteChatChannels: RequestCompleteChatChannels,
    private val getChatChannels: GetChatChannels,
    private val chatListItemMapper: ChatListItemMapper,
    private val retrieveChatListUseCase: RetrieveChatListUseCase,
    private val retrieveIsUnreadDWSupporterChatUseCase: RetrieveIsUnreadDWSupporterChatUseCase,
    private val chatListItemMapper2: ChatListItemMapper2,
    private val getAllChatChannelsUseCase: GetAllChatChannelsUseCase,
    private val syncChannelsWithRemoteUseCase: SyncChannelsWithRemoteUseCase,
    private val emptyChatMessageProvider: EmptyChatMessageProvider
) : BaseViewModel() {

    /**
     * Headers, chat rows, or the empty row when there is no chat at all.
     */
    val chatListLiveData = MutableLiveData<List<LayoutProvider>>()

    /**
     * True while the support chat holds a message the user has not read; the screen shows a dot on
     * its support button then.
     */
    val chatHeaderExpandedLiveData = MutableLiveData<Boolean>()

    /**
     * Whether the group section shows its chats; it starts collapsed.
     */
    private val groupExpandedSubject = BehaviorSubject.createDefault(false)

    /**
     * The observers subscribe before refresh starts, so they are already listening when the fetch
     * updates the stores.
     */
    init {
        observeChatList()
        observeSupporterChat()
        refresh()
    }

    private fun observeChatList() {
        // Group channels are sorted newest first by sendingTime, then the mapper converts the
        // whole list in one call.
        val groupChats = getChatChannels.execute(Placeholder())
            .map { channels -> chatListItemMapper.apply(channels.sortedByDescending { it.sendingTime }) }
        // One-to-one chats are sorted the same way, then the second mapper converts them one at a
        // time.
        val singleChats = retrieveChatListUseCase.execute(Placeholder())
            .map { chats -> chats.sortedByDescending { it.sendingTime }.map { chatListItemMapper2.apply(it) } }

        // combineLatest emits only after each source has emitted once. The subject starts with
        // false, so the first list waits only for the two chat streams. A header tap rebuilds the
        // list from the latest chat lists without fetching anything.
        disposables += Flowables.combineLatest(
            groupChats,
            singleChats,
            groupExpandedSubject.toFlowable(BackpressureStrategy.LATEST)
        ) { groups: List<ChatListViewEntity>, singles: List<ChatListViewEntity>, isGroupExpanded: Boolean ->
            buildItems(groups, singles, isGroupExpanded)
        }
            .subscribe({
                // postValue works from any thread, and LiveData delivers on the main thread. If
                // several values arrive before delivery, only the newest is kept.
                chatListLiveData.postValue(it)
            }, {
                // An error ends this subscription, so chatListLiveData keeps its last posted
                // value.
                Timber.e("Failed on mapping chat list: ${it.message}")
            })
    }

    private fun observeSupporterChat() {
        disposables += retrieveIsUnreadDWSupporterChatUseCase.execute(Placeholder())
            .subscribe({
                chatHeaderExpandedLiveData.postValue(it)
            }, {
                Timber.e("Failed on reading the support chat: ${it.message}")
            })
    }

    /**
     * Example: 3 group chats with 1 unread and 2 one-to-one chats, collapsed, give the group
     * header (count 3, unread true), the single header (count 2) and the 2 chats, 4 items in all.
     * Expanded, the 3 group rows follow the group header, 7 items.
     */
    private fun buildItems(
        groups: List<ChatListViewEntity>,
        singles: List<ChatListViewEntity>,
        isGroupExpanded: Boolean
    ): List<LayoutProvider> {
        // With no chats at all, the list is only the empty-message row, with no headers.
        if (groups.isEmpty() && singles.isEmpty()) {
            return listOf(EmptyViewEntity(emptyChatMessageProvider.emptyChatMessage))
        }
        val items = mutableListOf<LayoutProvider>()
        // The group header appears only when at least one group chat exists. It counts all of them
        // even while collapsed.
        if (groups.isNotEmpty()) {
            items += ChatHeaderViewEntity(
                iconResID = R.drawable.ic_chat_group_header,
                chatType = ChatHeaderType.GroupHeaderType,
                chatCount = groups.size,
                isUnreadChatExist = groups.any { !it.isRead },
                isExpanded = isGroupExpanded
            )
            if (isGroupExpanded) {
                items += groups
            }
        }
        // Once any chat exists, the one-to-one header is always added, even with zero one-to-one
        // chats.
        items += ChatHeaderViewEntity(
            iconResID = R.drawable.ic_chat_single_header,
            chatType = ChatHeaderType.SingleHeaderType,
            chatCount = singles.size,
            isUnreadChatExist = singles.any { !it.isRead }
        )
        items += singles
        return items
    }

    /**
     * Fetches the group chats and the one-to-one chats (with their messages) from the servers; the
     * lists above follow as the stores and the database change. One failing source does not stop
     * the other.
     */
    fun refresh() {
        val groupRequest = requestCompleteChatChannels.execute(Placeholder())
        // The stored channel list feeds the remote sync. ignoreElements drops what the sync emits
        // and keeps only completion or error.
        val singleRequest = getAllChatChannelsUseCase.execute(Placeholder())
            .flatMapPublisher { channels -> syncChannelsWithRemoteUseCase.execute(channels) }
            .ignoreElements()

        // Both requests run at once, and an error is reported only after both finish. doFinally
        // calls postDone on success, error or disposal.
        disposables += Completable.mergeArrayDelayError(groupRequest, singleRequest)
            .doOnSubscribe { setOperatingViewState() }
            .doFinally { postDone() }
            .subscribe({
                Timber.d("Chat list refreshed")
            }, {
                handleError(it)
            })
    }

    /**
     * Only the group header expands; a tap on it shows or hides the group chats.
     */
    fun onHeaderClicked(item: ChatHeaderViewEntity) {
        // The new state comes from the tapped header's own isExpanded, which buildItems took from
        // the subject. A tap on a header with false sends true, and the next list includes the
        // group rows.
        if (item.chatType == ChatHeaderType.GroupHeaderType) {
            groupExpandedSubject.onNext(!item.isExpanded)
        }
    }
}
