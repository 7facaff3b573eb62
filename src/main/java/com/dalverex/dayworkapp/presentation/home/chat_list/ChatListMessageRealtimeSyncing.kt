/*
 * Mirrors new chat messages from Firebase Realtime Database into the local message repository
 * while the observed lifecycle is started. On ON_START it fetches all chat channels, syncs them
 * into the channel repository without their messages, then registers one child listener per
 * channel under the messages path. Each snapshot is mapped to a message entity and inserted, but
 * only for admin messages or for user messages sent by the signed-in account. On ON_STOP the
 * channel subscription is disposed and every registered listener is detached and forgotten.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

import javax.inject.Inject
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.chat.MessageRaw
import com.dalverex.dayworkapp.data.chat.RawToEntityMessageMapper
import com.dalverex.dayworkapp.data.chat_channel.GetChatChannelItem
import com.dalverex.dayworkapp.domain.chat.ChatMessageRepository
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelRepository
import com.dalverex.dayworkapp.domain.chat_channel.GetAllChatChannelsUseCase
import com.dalverex.dayworkapp.presentation.chat.ChildEventListenerAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber
import java.util.ConcurrentModificationException

class ChatListMessageRealtimeSyncing @Inject constructor(private val getAllChatChannelsFromRemoteUseCase: GetAllChatChannelsUseCase,
                                     private val rawToEntityMessageMapper: RawToEntityMessageMapper,
                                     private val chatMessageRepository: ChatMessageRepository,
                                     private val chatChannelRepository: ChatChannelRepository,
                                     private val auth: FirebaseAuth): LifecycleObserver {

    /**
     * Kept so ON_STOP can dispose the channel fetch. Each ON_START overwrites it.
     */
    private var chatChannelSubscription: Disposable? = null
    /**
     * Pairs each channel ID with its listener. This lets removal rebuild the same reference path,
     * and removeEventListener needs the same listener instance that was added.
     */
    private val messageObservers = mutableListOf<Pair<Int, ChildEventListenerAdapter>>()
    private val compositeDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun addAllChatChannelMessageListeners() {
        Timber.d("Message observer ON_START called")
        Timber.d("Message observer started")
        // The channel list travels alongside the sync count through ChannelCountPairMapper. The
        // subscriber destructures only the channels, so listeners follow the fetched list whatever
        // count the sync reports. A failed fetch or sync is only logged, and no listener is added.
        chatChannelSubscription = getAllChatChannelsFromRemoteUseCase.execute(Placeholder())
            .flatMap { channelsRaw -> chatChannelRepository.syncChannelsWithRemoteWithoutSyncingMessages(channelsRaw)
                .map(ChannelCountPairMapper(channelsRaw)) }
            .subscribe({ (channels) ->
                val database = FirebaseDatabase.getInstance()
                for (channel in channels) {
                    // Each listener captures its own channel ID, so snapshots are stored under the
                    // channel they came from.
                    val listener = ChildEventListenerAdapter { dataSnapshot ->
                        handleMessageSnapshot(channel.chatChannelID, dataSnapshot)
                    }
                    // With the empty prefix the path is messages/<id>; for example, channel 42
                    // listens on messages/42.
                    database.getReference(getEnvironmentPrefix() + "messages/" + channel.chatChannelID)
                        .addChildEventListener(listener)
                    messageObservers.add(channel.chatChannelID to listener)
                }

                Timber.d("Message observer added count: ${messageObservers.size}")
            }, ChannelSyncErrorLogger)
    }

    // The environment name is fixed at build time; only the "uat" environment uses a path prefix.
    private fun getEnvironmentPrefix() = if ("prod" == "uat") "uat/" else ""

    /**
     * Drops the snapshot when its key or value is missing or it has no sender role. Roles other
     * than admin and user are ignored too.
     */
    private fun handleMessageSnapshot(channelId: Int, dataSnapshot: DataSnapshot) {
        val chatKey = dataSnapshot.key
        val messageRaw = dataSnapshot.getValue(MessageRaw::class.java)
        if (chatKey != null && messageRaw != null) {
            val senderRole = messageRaw.senderRole
            if (senderRole != null) {
                when (senderRole) {
                    "admin" -> {
                        val message = rawToEntityMessageMapper.apply(RawToEntityMessageMapper.Input(chatKey, messageRaw, channelId))
                        val disposable = chatMessageRepository.insertMessage(message)
                            .subscribe(AdminMessageInsertSuccessIgnorer, AdminMessageInsertErrorLogger)
                        compositeDisposable.add(disposable)
                    }
                    "user" -> {
                        // A user message is stored only when its senderID equals the current
                        // Firebase UID. Messages from other users, and anything received while
                        // signed out, are skipped.
                        val user = auth.currentUser
                        if (user != null) {
                            val uid = user.uid
                            if (uid != null && messageRaw.senderID == uid) {
                                val message = rawToEntityMessageMapper.apply(RawToEntityMessageMapper.Input(chatKey, messageRaw, channelId))
                                val disposable = chatMessageRepository.insertMessage(message)
                                    .subscribe(UserMessageInsertSuccessIgnorer, UserMessageInsertErrorLogger)
                                compositeDisposable.add(disposable)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Synchronized so two callers cannot iterate and clear messageObservers at the same time. A
     * ConcurrentModificationException from the loop is logged, and the list is then left
     * uncleared.
     */
    @Synchronized
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun removeChatChannelMessageListeners() {
        Timber.d("Message observer ON_STOP called")
        try {
            // Disposing first keeps a fetch that is still pending from adding listeners after this
            // point.
            chatChannelSubscription?.dispose()
            val database = FirebaseDatabase.getInstance()
            var removedCount = 0
            messageObservers.forEach {
                database.getReference(getEnvironmentPrefix() + "messages/" + it.first)
                    .removeEventListener(it.second)
                removedCount++
            }
            // Cleared so the next ON_START starts from an empty list instead of re-removing old
            // listeners.
            messageObservers.clear()
            Timber.d("Message observer removed count: $removedCount")
        } catch (e: ConcurrentModificationException) {
            Timber.e("Failed on remove chat observers: ${e.message}")
        }
    }

    /**
     * Pairs the fixed channel list with the count the sync emitted; for example, three channels
     * and a count of 3 give (channels, 3).
     */
    private class ChannelCountPairMapper(private val channels: List<GetChatChannelItem>) : Function<Int, Pair<List<GetChatChannelItem>, Int>> {
        override fun apply(numChannelSynced: Int): Pair<List<GetChatChannelItem>, Int> = channels to numChannelSynced
    }

    /**
     * Logs a fixed text; the throwable's own message is not included.
     */
    private object ChannelSyncErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Timber.e("Failed on retrieving realtime messages from all user's channels.")
        }
    }

    /**
     * Insert results are ignored; only failures are logged.
     */
    private object AdminMessageInsertSuccessIgnorer : Consumer<Long> { override fun accept(t: Long?) { }}

    private object AdminMessageInsertErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Timber.e("Failed on inserting new message: ${t?.message}")
        }
    }

    private object UserMessageInsertSuccessIgnorer : Consumer<Long> { override fun accept(t: Long?) { }}

    private object UserMessageInsertErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Timber.e("Failed on inserting new message: ${t?.message}")
        }
    }
}
