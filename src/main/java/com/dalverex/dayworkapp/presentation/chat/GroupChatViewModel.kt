/*
 * Drives a group chat screen tied to one work. loadChatChannel resolves the channel and the work
 * and posts the channel view entity. It then fetches members, starts combining the message and
 * member streams into diffed documents, opens the socket and starts paged message requests.
 * Requests only trigger loads, and their results come back through the observed streams.
 * Announcements are watched from construction as a full list and as a latest item filtered by a
 * hidden id and an expand flag. Each send first posts a local pending entity and then calls its
 * use case with the loaded channel.
 */
package com.dalverex.dayworkapp.presentation.chat

import javax.inject.Inject
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase
import com.dalverex.dayworkapp.presentation.chat.a1.AnnounceMessageMapper
import com.dalverex.dayworkapp.presentation.chat.a1.EmptyAnnounceItem
import com.dalverex.dayworkapp.presentation.chat.a1.ChatGroupLatestAnnounceMessageViewDocument
import com.dalverex.dayworkapp.presentation.chat.ownerimage.ChatOwnerImageMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerpdf.ChatOwnerPDFMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownertext.ChatOwnerTextMessageViewEntity
import app.chat.group.GetChatGroupChannel
import app.chat.group.GetChatGroupMembers
import app.chat.group.HideAnnounceMessage
import app.chat.group.ObserveAnotherJoinedRoom
import app.chat.group.RequestChatGroupMembers
import app.chat.group.RequestCompleteChatMessagesUseCase
import app.chat.group.RequestCompleteReadLatestMessageUseCase
import app.chat.group.RetrieveChatGroupAnnounceMessagesUseCase
import app.chat.group.SendImageMessage
import app.chat.group.SendPdfMessage
import app.chat.group.SendTextMessage
import app.chat.group.StartChatSocketUseCase
import app.chat.group.EndChatSocketUseCase
import app.chat.group.CheckChatSocketConnection
import app.chat.group.GetChatMessages
import app.chat.group.ChatGroupMessageDocument
import app.chat.group.ChatGroupLoadState
import app.chat.group.ChatGroupMemberEntity
import app.chat.group.ChatGroupChannelEntity
import app.chat.group.RequestChatGroupMessageEntity
import app.datetime.format.DateTimeMapper
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.Instant
import timber.log.Timber
import java.util.concurrent.TimeUnit

class GroupChatViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val getWorkUseCase: RetrieveWorkUseCase,
    private val dateTimeMapper: DateTimeMapper,
    private val groupChatGroupChannelByWorkUseCase: GetChatGroupChannel,
    private val groupChatChannelViewMapper: GroupChatChannelViewMapper,
    private val requestStartChatSocketUseCase: StartChatSocketUseCase,
    private val requestChatGroupMessagesUseCase: RequestCompleteChatMessagesUseCase,
    private val retrieveChatGroupMessageUseCase: GetChatMessages,
    private val requestEndChatSocketUseCase: EndChatSocketUseCase,
    private val requestChatGroupChannelMembersUseCase: RequestChatGroupMembers,
    private val retrieveChatGroupChannelMembersUseCase: GetChatGroupMembers,
    observeChatGroupAnotherJoinedRoomUseCase: ObserveAnotherJoinedRoom,
    private val chatGroupMessageViewMapper: MemberMessageViewMapper,
    private val sendingTextGroupMessageUseCase: SendTextMessage,
    private val sendingImageGroupMessageUseCase: SendImageMessage,
    private val sendingPDFGroupMessageUseCase: SendPdfMessage,
    private val requestReadChatGroupChannelMessageUseCase: RequestCompleteReadLatestMessageUseCase,
    private val retrieveChatGroupAnnouncesUseCase: RetrieveChatGroupAnnounceMessagesUseCase,
    private val chatGroupAnnounceMessageViewMapper: AnnounceMessageMapper,
    private val hideAnnounceMessageUseCase: HideAnnounceMessage,
    private val checkChatSocketConnectionUseCase: CheckChatSocketConnection
) : BaseViewModel() {

    // Set by loadMoreMessages and cleared in buildViewState once the next document is built, so it
    // stays true until a page result has actually been mapped.
    private var loadingMore = false
    private val channelState: MutableLiveData<GroupChatChannelViewEntity> = MutableLiveData()
    // Holds the latest document with the diff against the one before it; the diff is null only for
    // the empty seed pair.
    private val messagesState: MutableLiveData<Pair<ChatGroupViewDocument, DiffUtil.DiffResult?>> = MutableLiveData()
    private val pendingMessage = MutableLiveData<LayoutProvider>()
    private val sendProgress = MutableLiveData<FileProgress>()
    // Empty document with no diff. It is the seed for the scan in observeChannelData and is posted
    // again after a socket reconnect to clear the list.
    private val pair: Pair<ChatGroupViewDocument, DiffUtil.DiffResult?> =
        Pair(ChatGroupViewDocument.empty(), null)
    // Starts at page 1; every new value re-emits through the combineLatest in loadMessages and
    // becomes a new request.
    private val pageSubject = BehaviorSubject.createDefault(1)
    // Starts empty and is passed as the search term in every message request.
    private val searchSubject = BehaviorSubject.createDefault("")
    private val expandingSubject = BehaviorSubject.createDefault(false)
    // Has no starting value, so the combineLatest in observeLatestAnnounce emits nothing until
    // loadChatChannel or hideLatestAnnounceMessage pushes an id. loadChatChannel pushes -1 when
    // the channel has no hidden announce.
    private val hiddenAnnounceSubject = PublishSubject.create<Int>()
    private val latestAnnounce = MutableLiveData<ChatGroupLatestAnnounceMessageViewDocument>()
    private val announces = MutableLiveData<List<LayoutProvider>>()

    // Both announce streams start at construction, independently of whether a channel has been
    // loaded.
    init {
        observeAnnounces()
        observeLatestAnnounce()

        // When another member joins, members are re-requested only if a channel is already loaded
        // and the emitted value is nonzero. The new list then reaches the screen through the
        // member stream combined in observeChannelData.
        disposables += observeChatGroupAnotherJoinedRoomUseCase(Placeholder())
            .doOnNext {
                val channelId = channelState.value?.channel?.chatChannelID
                if (channelId != null && it != 0L) {
                    loadChannelMembers(channelId)
                }
            }
            .subscribe({
                Timber.d("Another join into chat group")
            }, { err ->
                Timber.e("Failed on another join into chat group: ${err.message}")
            })
    }

    // Maps one message document plus the member list into a view document. Calling it also marks
    // any pending load-more as finished.
    private fun buildViewState(
        document: ChatGroupMessageDocument,
        list: List<ChatGroupMemberEntity>,
        senderProperties: DefaultSenderProperties,
        messageViewFlag: Boolean
    ): ChatGroupViewDocument {
        loadingMore = false

        val messageItems = chatGroupMessageViewMapper.apply(document.messages, list, senderProperties, messageViewFlag)

        // Only the done state asks the screen to scroll to the last message.
        val noMoreData: Boolean = document.flag.run { this == ChatGroupLoadState.ChatGroupLoadDone }
        // Without a fresh page count, the previous document decides whether more can be loaded
        val canLoadMore: Boolean = document.flag.run {
            when (this) {
                is ChatGroupLoadState.LoadMoreChatMessages -> {
                    // 20 matches the page size requested in loadMessages. A full page of 20
                    // suggests more may follow, while a page of 19 means this was the last one and
                    // lazy loading is turned off.
                    incomingSize >= 20
                }
                else -> messagesState.value?.first?.shouldAddLazyLoad
            }
        } ?: false
        // If neither the load state nor the previous document gives an answer (no previous value
        // yet), canLoadMore falls back to false.
        return ChatGroupViewDocument(messages = messageItems, shouldScrollToLast = noMoreData, shouldAddLazyLoad = canLoadMore)
    }

    // The members are not read from this call's result, which is only logged. They arrive through
    // retrieveChatGroupChannelMembersUseCase. The operating state is shown while the request runs,
    // and postDone runs on both success and failure.
    private fun loadChannelMembers(channelId: Int) {
        disposables += requestChatGroupChannelMembersUseCase(channelId)
            .doOnSubscribe {
                setOperatingViewState()
            }
            .doFinally {
                postDone()
            }
            .doOnError {
                handleError(it)
            }
            .subscribe({
                Timber.d("Get chat channel member completed, channelId: $channelId")
            }, { err ->
                Timber.e("Failed on getting chat channel member: ${err.message}")
            })
    }

    // Builds one request of 20 messages for each page or search change. The 500 ms debounce keeps
    // only the last change in a burst. For example, if the page goes from 1 to 2 to 3 within 500
    // ms, only page 3 is requested.
    private fun loadMessages(channelId: Int) {

        // Inside flatMapCompletable, a failed request is passed to handleError and then completed,
        // so the outer stream stays subscribed for later pages.
        disposables += Flowables.combineLatest(
            pageSubject.toFlowable(BackpressureStrategy.LATEST),
            searchSubject.toFlowable(BackpressureStrategy.LATEST)
        ) { page, search -> RequestChatGroupMessageEntity(channelId, page, 20, search) }
            .debounce(500, TimeUnit.MILLISECONDS)
            .doOnError { err ->
                handleError(err)
            }
            .flatMapCompletable { messages ->
                requestChatGroupMessagesUseCase(messages).subscribeOn(schedulerProvider.io())
                    .doOnError { err -> handleError(err) }
                    .onErrorComplete()
            }
            .subscribe({
                Timber.d("request chat messages: $channelId")
            }, { err ->
                Timber.e("request chat($channelId) messages error: ${err.message}")
            })
    }

    // Maps every announce to a view item for the full announce list.
    private fun observeAnnounces() {
        disposables += retrieveChatGroupAnnouncesUseCase(Placeholder())
            .map { announces ->
                var list: List<LayoutProvider> = announces.map { announce ->
                    chatGroupAnnounceMessageViewMapper.apply(announce)
                }
                // An empty list is replaced by a single EmptyAnnounceItem so the list always has
                // one row.
                if (list.isEmpty()) {
                    list = listOf(EmptyAnnounceItem)
                }

                list
            }
            .doOnNext {
                this.announces.postValue(it)
            }
            .subscribe({ entity ->
                Timber.d("Chat group announce messages: $entity")
            }, { err ->
                Timber.e("Failed on retrieve chat group announce messages: ${err.stackTrace}")
            })
    }

    // Picks the announce with the greatest sendingTime. If that announce's id equals the hidden
    // id, latest becomes null rather than falling back to the next newest one. For example, with
    // announces 5 and 7 where 7 is newest and hidden, no latest is shown.
    private fun observeLatestAnnounce() {
        disposables += Flowables.combineLatest(
            retrieveChatGroupAnnouncesUseCase(Placeholder()),
            expandingSubject.toFlowable(BackpressureStrategy.LATEST),
            hiddenAnnounceSubject.toFlowable(BackpressureStrategy.LATEST),
            { announces, isExpanding, hiddenAnnounceId ->
                val latest =
                    announces.maxByOrNull { announce -> announce.sendingTime }
                        ?.takeIf { announce -> announce.announceID != hiddenAnnounceId }
                        ?.let { announce -> chatGroupAnnounceMessageViewMapper.apply(announce) }
                // Carries the expand flag even when latest is null.
                ChatGroupLatestAnnounceMessageViewDocument(latest, isExpanding)
            })
            .doOnNext {
                this.latestAnnounce.postValue(it)
            }
            .subscribe({
                Timber.d("Chat group latest announce message: $it")
            }, { err ->
                Timber.e("Failed on retrieve latest chat group announce message: ${err.stackTrace}")
            })
    }

    // The socket is started by the channel's work id, not by the chat channel id.
    private fun startChatSocket(chatChannel: ChatGroupChannelEntity) {
        disposables += requestStartChatSocketUseCase(chatChannel.workID)
            .subscribe({
                Timber.d("Start chat socket channel: ${chatChannel.chatChannelID}")
            }, { err ->
                Timber.e("Failed on starting chat socket: ${err.message}")
            })
    }

    // combineLatest emits only after both the message stream and the member stream have produced a
    // value. After that, a change in either one rebuilds the whole view document.
    private fun observeChannelData(senderProperties: DefaultSenderProperties, messageViewFlag: Boolean) {

        disposables += Flowables.combineLatest(
            retrieveChatGroupMessageUseCase(Placeholder()),
            retrieveChatGroupChannelMembersUseCase(Placeholder())
        ) { chatRoomMessagesEntity, members ->
            buildViewState(chatRoomMessagesEntity, members, senderProperties, messageViewFlag)
        }
            .subscribeOn(schedulerProvider.compute())
            // Diffs each new document against the previous one for the adapter
            .scan(pair) { oldP, newData ->
                val old = oldP.first
                // The diff runs in scan on the stream's scheduler, before the hop to the main
                // scheduler. scan also emits the seed pair first, so the screen first receives an
                // empty document with a null diff.
                val diffResult = DiffUtil.calculateDiff(
                    ChatMessageDiffCallback(
                        old.messages,
                        newData.messages
                    )
                )
                // The new document becomes the base for the next diff.
                Pair(newData, diffResult)
            }
            .observeOn(schedulerProvider.main())
            .subscribe({
                messagesState.postValue(it)
            }, { err ->
                Timber.e("Failed on mapping chat messages view: ${err.stackTrace}")
            })
    }

    // Loads the channel for the work, then the work itself, and maps both into one view entity.
    // The order matters: doOnSuccess posts the state, sets the hidden announce and requests
    // members, and only after that does doAfterSuccess start the observers, the socket and the
    // paging. On any failure in the chain the screen gets ChannelNotFound.
    fun loadChatChannel(input: InitChatInput) {

        disposables += groupChatGroupChannelByWorkUseCase(input.workId)
            .flatMap { chatChannel ->
                val workInput = RetrieveWorkUseCase.Input(input.workId, -1)
                // The -1 is passed through as given in RetrieveWorkUseCase.Input.
                getWorkUseCase(workInput)
                    .map { work ->
                        GroupChatChannelViewMapper.Input(work, chatChannel)
                    }
                    .map(groupChatChannelViewMapper)
                    .subscribeOn(schedulerProvider.io())
            }
            .doOnSuccess { viewEntity ->
                channelState.postValue(viewEntity)
                // This first value is what unblocks the latest announce stream, which waits on
                // this subject.
                hiddenAnnounceSubject.onNext(viewEntity.channel.hideAnnounceID ?: -1)
                loadChannelMembers(viewEntity.channel.chatChannelID)
            }
            .doAfterSuccess { viewEntity ->
                observeChannelData(input.defaultSenderProperties, viewEntity.work?.isVerifiedByDW ?: false)
                startChatSocket(viewEntity.channel)
                loadMessages(viewEntity.channel.chatChannelID)
            }
            .doOnSubscribe {
               setOperatingViewState()
            }
            // Before the result goes on: postDone after the error event would replace it in the
            // view state (postValue keeps only the last value), and the error would never show.
            .doOnTerminate {
                postDone()
            }
            .doOnError {
                // Reported as ChannelNotFound whether the channel lookup or the work lookup
                // failed.
                postEvent(ChatChannelError.ChannelNotFound(it.message))
            }
            .subscribe({
                Timber.d("Get chat channel completed, channelId: ${it.channel.chatChannelID}")
            }, { err ->
                Timber.e("Failed on getting chat channel: ${err.message}")
            })
    }

    // Moves to the next page. pageSubject always has a value because it was created with a
    // default. The resulting request still passes through the 500 ms debounce.
    fun loadMoreMessages() {
        pageSubject.value?.let { oldPage ->
            loadingMore = true
            pageSubject.onNext(oldPage + 1)
        }
    }

    // Does nothing until a channel has been loaded into channelState.
    fun readLatestMessage() {
        channelState.value?.channel?.chatChannelID?.let { channelId ->
            disposables += requestReadChatGroupChannelMessageUseCase(channelId)
                .subscribe({
                    Timber.d("Read latest chat group($channelId) message")
                }, { err ->
                    Timber.e("Failed on reading latest chat group($channelId) message: ${err.message}")
                })
        }
    }

    fun checkChatSocketConnection() {
        /// Check and Reconnect chat socket
        disposables += checkChatSocketConnectionUseCase(Placeholder())
            .doOnSuccess { reconnected ->
                if (reconnected) {
                    // On reconnect, the screen is cleared with the empty seed pair. Paging is then
                    // reset to page 1, which sends a fresh first-page request through
                    // loadMessages.
                    messagesState.postValue(pair)
                    pageSubject.onNext(1)
                }
            }
            .subscribe({
                Timber.d("Check and Reconnect chat socket: $it")
            }, { err ->
                Timber.e("Check and Reconnect chat socket error: ${err.message}")
            })
    }

    // Posts a pending image bubble with id "tempId", a timestamp formatted from the current time,
    // and IdleState. This happens before checking for a channel, so without a loaded channel the
    // bubble is shown but nothing is sent.
    fun sendImageMessage(croppedUri: String) {
        val dateTime = dateTimeMapper.formatEpochMillis(
            Instant.now().toEpochMilli(),
            DateTimeMapper.FormatType.DateAndTimeType2
        )
        val viewEntity =
            ChatOwnerImageMessageViewEntity(
                "tempId",
                ImageMessageViewType(croppedUri),
                "${dateTime.localDate} ${dateTime.localTime}",
                IdleState
            )

        pendingMessage.postValue(viewEntity)

        try {
            // The try block only catches exceptions thrown while building the input or
            // subscribing. Errors from the send stream itself are only logged here.
            channelState.value?.channel?.let { channel ->
                val input = SendImageMessage.Input(
                    croppedUri,
                    channel.chatChannelID, channel.workID
                ) { progress ->
                    sendProgress.postValue(FileProgress.Image(croppedUri, progress))
                }
                // Upload progress goes to sendProgress tagged with the image uri, so the screen
                // can match it to the pending bubble.
                disposables += sendingImageGroupMessageUseCase(input)
                    .subscribe({
                        Timber.d("Sending image message result")
                    }, { err ->
                        Timber.e("Failed on sending image message result: ${err.message}")
                    })
            }
        } catch (err: Throwable) {
            handleError(err)
        }
    }

    // Same pending-bubble flow as sendImageMessage, but with no progress callback.
    fun sendTextMessage(message: String) {
        val dateTime = dateTimeMapper.formatEpochMillis(
            Instant.now().toEpochMilli(),
            DateTimeMapper.FormatType.DateAndTimeType2
        )
        val viewEntity =
            ChatOwnerTextMessageViewEntity(
                "tempId",
                TextMessageViewType(message),
                "${dateTime.localDate} ${dateTime.localTime}",
                IdleState
            )

        pendingMessage.postValue(viewEntity)

        try {
            channelState.value?.channel?.let { channel ->
                val input = SendTextMessage.Input(
                    message,
                    channel.chatChannelID, channel.workID
                )
                disposables += sendingTextGroupMessageUseCase(input)
                    .subscribe({
                        Timber.d("Sending text message result")
                    }, { err ->
                        Timber.e("Failed on sending text message result: ${err.message}")
                        // Of the three send methods, only the text send passes stream errors to
                        // handleError.
                        handleError(err)
                    })
            }
        } catch (err: Throwable) {
            handleError(err)
        }
    }

    // Same pending-bubble flow as the image send, with progress posted as FileProgress.PDF and
    // tagged with the pdf uri.
    fun sendPdfMessage(pdfUri: String, fileName: String) {
        val dateTime = dateTimeMapper.formatEpochMillis(
            Instant.now().toEpochMilli(),
            DateTimeMapper.FormatType.DateAndTimeType2
        )
        val viewEntity =
            ChatOwnerPDFMessageViewEntity(
                "tempId",
                PDFMessageViewType(
                    pdfUri,
                    fileName
                ),
                "${dateTime.localDate} ${dateTime.localTime}",
                IdleState
            )

        pendingMessage.postValue(viewEntity)


        try {
            channelState.value?.channel?.let { channel ->
                val input = SendPdfMessage.Input(
                    pdfUri,
                    fileName,
                    channel.chatChannelID, channel.workID
                ) { progress ->
                    sendProgress.postValue(FileProgress.PDF(pdfUri, progress))
                }
                disposables += sendingPDFGroupMessageUseCase(input)
                    .subscribe({
                        Timber.d("Sending pdf message result")
                    }, { err ->
                        Timber.e("Failed on sending pdf message result: ${err.message}")
                    })
            }
        } catch (err: Throwable) {
            handleError(err)
        }
    }

    // Needs both a loaded channel and a current latest announce; if either is missing, nothing is
    // sent.
    fun hideLatestAnnounceMessage() {
        val channelId = channelState.value?.channel?.chatChannelID
        val announceId = latestAnnounce.value?.announce?.id
        val input = if (channelId == null || announceId == null) null
        else HideAnnounceMessage.Input(channelId, announceId)

        input?.let { inputV ->
            disposables += hideAnnounceMessageUseCase(inputV)
                .doOnSuccess {
                    // Only after the server accepts does the hidden id update, which makes the
                    // latest announce resolve to null.
                    hiddenAnnounceSubject.onNext(inputV.announceMessageID)
                }
                .subscribe({
                    Timber.d("Hide latest chat group announce message(${inputV.announceMessageID}) in channel(${inputV.chatGroupChannelID})")
                }, { err ->
                    Timber.e("Failed on hide latest chat group(${inputV.chatGroupChannelID}) announce message(${inputV.announceMessageID}): ${err.message}")
                })
        }
    }

    // Flips the flag; the latest announce stream re-emits with the new value.
    fun toggleLatestAnnounceExpanding() {
        val oldValue = expandingSubject.value ?: false
        expandingSubject.onNext(!oldValue)
    }

    fun endChatSocket() {
        // Does nothing if no channel was ever loaded.
        channelState.value?.let {
            it.channel?.let { channel ->
                // Not kept in disposables: the screen calls this from onDestroy, right before
                // onCleared disposes them, and the leave must still go out.
                requestEndChatSocketUseCase(channel.workID)
                    .subscribe({
                        Timber.d("End chat socket channel: ${channel.chatChannelID}")
                    }, { err ->
                        Timber.e("Failed on ending chat socket: ${err.message}")
                    })
            }
        }
    }

    fun announceMessages(): MutableLiveData<List<LayoutProvider>> = announces

    fun isLoadingMore(): Boolean = loadingMore

    fun channelViewState(): MutableLiveData<GroupChatChannelViewEntity> = channelState

    fun sendProgressState(): MutableLiveData<FileProgress> = sendProgress

    fun latestAnnounceState(): MutableLiveData<ChatGroupLatestAnnounceMessageViewDocument> = latestAnnounce

    // Each value pairs the document with its diff for the adapter; the diff is null for the empty
    // seed pair.
    fun messagesViewState(): MutableLiveData<Pair<ChatGroupViewDocument, DiffUtil.DiffResult?>> = messagesState

    fun pendingMessageState(): MutableLiveData<LayoutProvider> = pendingMessage
}
