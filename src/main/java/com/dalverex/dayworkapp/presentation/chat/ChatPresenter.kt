/*
 * Listens to the chat channel state and the chat screen state together and runs realtime message
 * observation from them. A loading screen with a ready channel attaches a Firebase child listener
 * to that channel's messages node, a failed screen detaches it, and the none state disposes all
 * subscriptions. Each message snapshot is read as MessageRaw, filtered by sender role, mapped to
 * an entity tagged with the channel id and stored through the insert use case. The listener and
 * the reference it was added to are kept in fields, so later start and stop calls detach from the
 * path it was added to.
 */
package com.dalverex.dayworkapp.presentation.chat

import javax.inject.Inject
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.dalverex.dayworkapp.data.chat.MessageRaw
import com.dalverex.dayworkapp.data.chat.RawToEntityMessageMapper
import com.dalverex.dayworkapp.domain.chat.InsertMessageUseCase
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class ChatPresenter @Inject constructor (
    chatViewStateReactiveStore: ChatStateStore,
    chatChannelStateReactiveStore: ChatChannelStateStore,
    private val rawToEntityMessageMapper: RawToEntityMessageMapper,
    private val insertMessageUseCase: InsertMessageUseCase,
    private val auth: FirebaseAuth
){
    /**
     * Holds the state subscription and every insert subscription; once disposed, RxJava disposes
     * anything added later at once, so inserts arriving after NoneChatState do not run.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set in startObservingChannel together with channelReference, and read by both start and stop
     * to find the listener to remove.
     */
    private var channelListener: ChildEventListenerAdapter? = null
    private var channelReference: DatabaseReference? = null

    init {
        // combineLatest emits a Pair whenever either store emits, once both have emitted; first is
        // the channel state, second the screen state.
        val disposable = Flowables.combineLatest(chatChannelStateReactiveStore.retrieve(), chatViewStateReactiveStore.retrieve())
            .subscribe({
                val chatViewState = it.first
                val screenState = it.second
                when (screenState) {
                    InitialChatViewState -> {
                        Timber.d("Initial state!")
                    }
                    LoadingChatState -> {
                        Timber.d("Chat view started")
                        // With no channel yet this waits; a later ChannelReady emission re-enters
                        // this branch with the same loading state and starts observing, and each
                        // repeat first removes the earlier listener.
                        when (chatViewState) {
                            NoneViewType -> Timber.d("No channel loaded yet")
                            is ChannelReady -> startObservingChannel(chatViewState.chatChannelEntity)
                        }
                    }
                    // Only ChannelReady carries a channel; for any other channel state the safe
                    // cast yields null and nothing is detached.
                    FailedChatState -> {
                        Timber.d("Chat view stopped")
                        (chatViewState as? ChannelReady)?.chatChannelEntity?.let { stopObservingChannel(it) }
                    }
                    // Disposing the composite also ends this subscription, so no screen state
                    // after this one is handled.
                    NoneChatState -> {
                        Timber.d("Chat view destroyed")
                        disposeSubscriptions()
                    }
                }
            }, ChatStateErrorHandler)

        disposables += disposable
    }

    /**
     * After an error the combined stream terminates, so later state changes are no longer
     * received.
     */
    private object ChatStateErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Receiving chat state failed; ${t.message}")
        }
    }

    // Data of the uat environment is kept under its own "uat/" node
    private fun getDatabasePathPrefix() =
        if ("prod" == "uat") { "uat/" } else { "" }

    private fun disposeSubscriptions() {
        disposables.dispose()
    }

    /**
     * Snapshots without a key or with a null MessageRaw are dropped, as are roles other than
     * "user" and "admin".
     */
    private fun handleMessageSnapshot(chatChannelId: Int, dataSnapshot: DataSnapshot) {
        val key = dataSnapshot.key
        val messageRaw = dataSnapshot.getValue(MessageRaw::class.java)

        if (key != null && messageRaw != null) {
            val messageRole = messageRaw.senderRole

            when (messageRole) {
                // Messages from the user side are kept only when sent by the signed-in user
                "user" -> {
                    val firebaseUser = auth.currentUser
                    if (firebaseUser != null) {
                        val userAuthId = firebaseUser.uid
                        // Example: signed in as uid A, a message with senderID A is stored, while
                        // one with senderID B, or any user message while signed out, is skipped.
                        if (userAuthId != null && userAuthId == messageRaw.senderID) {
                            val entity = rawToEntityMessageMapper.apply(RawToEntityMessageMapper.Input(key, messageRaw, chatChannelId))
                            val disposable = insertMessageUseCase.execute(entity)
                                .subscribe(UserInsertCompleteAction, UserInsertErrorHandler)
                            // Kept in the shared composite so the none state also cancels inserts
                            // still in flight.
                            disposables += disposable
                        }
                    }
                }

                // Messages from the admin side are always kept
                "admin" -> {
                    val entity = rawToEntityMessageMapper.apply(RawToEntityMessageMapper.Input(key, messageRaw, chatChannelId))
                    val disposable = insertMessageUseCase.execute(entity)
                        .subscribe(AdminInsertCompleteAction, AdminInsertErrorHandler)
                    disposables += disposable
                }
            }
        }
    }

    private object UserInsertCompleteAction : Action {
        override fun run() { /* Do nothing */
        }
    }

    private object UserInsertErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Failed on insert message: ${t.message}")
        }
    }

    private object AdminInsertCompleteAction : Action {
        override fun run() { /* Do nothing */
        }
    }

    private object AdminInsertErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Failed on insert message: ${t.message}")
        }
    }

    private fun startObservingChannel(channel: ChatChannelEntity) {

        // The earlier listener is removed from the reference it was attached to, which may belong
        // to another channel.
        val mDatabase = FirebaseDatabase.getInstance()
            .getReference("${getDatabasePathPrefix()}messages/" + channel.channelId)

        channelListener?.let {
            (channelReference ?: mDatabase).removeEventListener(it)
        }

        // The lambda captures this channel's id, so every snapshot from this listener is stored
        // under that channel.
        channelListener = ChildEventListenerAdapter { dataSnapshot: DataSnapshot -> handleMessageSnapshot(channel.channelId, dataSnapshot) }
        channelListener?.also {
            mDatabase.addChildEventListener(it)
            // Recorded so a later start or stop removes the listener from this exact path, even
            // when called for another channel.
            channelReference = mDatabase
            Timber.d("Realtime observer on chat channel: ${channel.channelId} was started!.")
        }
    }

    private fun stopObservingChannel(channel: ChatChannelEntity) {

        val mDatabase = FirebaseDatabase.getInstance()
            .getReference("${getDatabasePathPrefix()}messages/" + channel.channelId)

        // The listener reference is kept after removal, so the next start detaches it again from
        // the path it was attached to.
        channelListener?.let {
            (channelReference ?: mDatabase).removeEventListener(it)
            Timber.d("Realtime observer on chat channel: ${channel.channelId} was stopped!.")
        }
    }
}
