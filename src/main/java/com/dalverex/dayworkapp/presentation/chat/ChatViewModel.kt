/*
 * Drives a chat screen for one work item. It finds the chat channel from the work ID, checks that
 * the current user owns it, then streams messages and participant info into view items, each list
 * paired with a precomputed diff. loadChatChannel must run first: it posts the channel into
 * chatChannelLiveData, and every send method reads the channel ID and sender role from there. Each
 * send method posts a local placeholder item at once, then passes the content to its use case;
 * image and PDF uploads report progress through uploadProgressLiveData. Every incoming message
 * list also triggers marking its unread messages as read.
 */
package com.dalverex.dayworkapp.presentation.chat

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.chat.MessageEntity
import com.dalverex.dayworkapp.domain.chat.RetrieveChatMessagesUseCase
import com.dalverex.dayworkapp.domain.chat.SendImageMessageUseCase
import com.dalverex.dayworkapp.domain.chat.SendPdfMessageUseCase
import com.dalverex.dayworkapp.domain.chat.SendTextMessageUseCase
import com.dalverex.dayworkapp.domain.chat.UpdateReadFlagUseCase
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity
import com.dalverex.dayworkapp.domain.chat_channel.CheckChatChannelUseCase
import com.dalverex.dayworkapp.domain.chat_channel.GetChatChannelByWorkIdUseCase
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoByChannelUseCase
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoEntity
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.presentation.chat.ownerimage.ChatOwnerImageMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerpdf.ChatOwnerPDFMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownertext.ChatOwnerTextMessageViewEntity
import app.datetime.format.DateTimeMapper
import app.datetime.format.DateTimeMapper.FormatType
import app.network.error.ApiException2
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import org.threeten.bp.Instant
import timber.log.Timber

/**
 * Gets one use case per action through injection, plus mappers that turn domain entities into view
 * entities. Screens observe the public LiveData fields, and work starts with loadChatChannel.
 */
class ChatViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val getChatChannelByWorkUseCase: GetChatChannelByWorkIdUseCase,
    private val checkChatChannelUseCase: CheckChatChannelUseCase,
    private val getWorkUseCase: RetrieveWorkUseCase,
    private val chatChannelViewMapper: SingleChatChannelMapper,
    private val sendingTextMessageUseCase: SendTextMessageUseCase,
    private val sendingImageMessageUseCase: SendImageMessageUseCase,
    private val sendingPDFMessageUseCase: SendPdfMessageUseCase,
    private val dateTimeMapper: DateTimeMapper,
    private val receiveMessages: RetrieveChatMessagesUseCase,
    private val receivePeople: ChatPersonInfoByChannelUseCase,
    private val messagePersonsChannelMapper: MessageViewMapper,
    private val updateMessageEntityReadFlagUseCase: UpdateReadFlagUseCase
) : BaseViewModel() {

    /**
     * Holds only the latest read-flag update, so a new batch can cancel one that is still running
     * before it starts.
     */
    private var readFlagDisposable: Disposable? = null

    /**
     * Each value pairs the full item list with the DiffUtil result against the previous list, so
     * the adapter can apply changes without diffing on the main thread.
     */
    val chatMessagesLiveData = MutableLiveData<Pair<List<ChatItem>, DiffUtil.DiffResult?>>()
    /**
     * Receives the temporary "tempId" item that a send method builds before its use case is
     * called.
     */
    val sendingMessageLiveData = MutableLiveData<LayoutProvider>()
    /**
     * Progress values are tagged with the file URI, so the screen can match them to the
     * placeholder for that file.
     */
    val uploadProgressLiveData = MutableLiveData<FileProgress>()
    /**
     * Set only after the ownership check in loadChatChannel passes. The send methods read its
     * current value, so sending before it is set ends in an error from resolveSenderRole.
     */
    val chatChannelLiveData = MutableLiveData<SingleChatChannelViewEntity>()
    /**
     * Seed for scan in subscribeChannelState: an empty list and no diff. The first real list is
     * diffed against it, so 12 loaded messages come out as 12 insertions.
     */
    private val currentMessagesPair: Pair<List<ChatItem>, DiffUtil.DiffResult?> =
        Pair(mutableListOf<ChatItem>(), null)

    /**
     * Read flags are updated as a side effect of each emission, before the list is combined with
     * the persons list.
     */
    private fun observeMessages(channelEntity: ChatChannelEntity): Flowable<out List<MessageEntity>> =
        receiveMessages.execute(channelEntity.channelId)
            .doOnNext {
                markMessagesRead(it)
            }

    private fun observePersons(channelEntity: ChatChannelEntity) =
        receivePeople.execute(channelEntity.channelId)

    /**
     * Wraps a constant as a single-item Flowable so it can take part in combineLatest next to the
     * live streams.
     */
    private fun justVerified(isVerifiedByDW: Boolean) = Flowable.just(isVerifiedByDW)

    private fun justSenderProperties(defaultSenderProperties: DefaultSenderProperties) =
        Flowable.just(defaultSenderProperties)

    private fun subscribeChannelState(
        channelEntity: ChatChannelEntity,
        senderProperties: DefaultSenderProperties,
        registrable: Boolean
    ) {
        // combineLatest waits until both live sources have emitted at least once, then re-maps all
        // four values whenever messages or persons change. The two wrapped constants emit once and
        // are reused on every pass.
        disposables += Flowables.combineLatest(
            observeMessages(channelEntity),
            observePersons(channelEntity),
            justSenderProperties(senderProperties),
            justVerified(registrable)
        ) { messages: List<MessageEntity>,
            persons: List<ChatPersonInfoEntity>,
            receivedSenderProperties: DefaultSenderProperties,
            receivedRegistrable: Boolean ->
            mapToViewItems(
                messages = messages,
                persons = persons,
                senderProperties = receivedSenderProperties,
                registrable = receivedRegistrable
            )
        }
            .subscribeOn(schedulerProvider.compute())
            .scan(currentMessagesPair) { oldPair, newList ->
                val diffCallback = ChatMessageDiffCallback(
                    oldPair.first,
                    newList
                )
                // Runs on the stream's worker thread before observeOn, so the diff is not computed
                // on the main thread.
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                newList to diffResult
            }
            .observeOn(schedulerProvider.main())
            // Skip the empty seed pair emitted by scan
            .skip(1)
            .subscribe(
                {
                    // Posts each new list and diff. Because scan holds the previous list, each
                    // diff covers only the change since the last emission.
                    chatMessagesLiveData.postValue(it)
                },
                {
                    Timber.e(it, "Failed on mapping chat messages view")
                    // An error ends this combined stream, so messages stop updating until
                    // loadChatChannel subscribes again.
                    handleError(it)
                }
            )

    }

    private fun markMessagesRead(messages: List<MessageEntity>) {
        // Keeps only messages whose isRead is false. For example, 5 messages with 2 unread produce
        // an update for those 2.
        val messageToSetRead = messages.mapNotNull { message ->
            if (!message.isRead) {
                message
            } else {
                null
            }
        }
        Timber.d("Messages to set read flag size: ${messageToSetRead.size}")
        // If no message is unread, nothing is sent and any earlier update keeps running.
        if (messageToSetRead.isNotEmpty()) {
            // Disposing first means overlapping emissions leave at most one update in flight.
            readFlagDisposable?.dispose()
            // Sets flag = true for the whole batch; the success value is logged as the number of
            // messages updated.
            readFlagDisposable = updateMessageEntityReadFlagUseCase.execute(
                UpdateReadFlagUseCase.UpdateReadFlagParams(
                    flag = true,
                    messages = messageToSetRead
                )
            )
                .subscribe(
                    {
                        Timber.d("Number of messages that read flag was set to read: $it")
                    },
                    {
                        Timber.e("Failed on setting read flag: ${it.message}")
                    }
                )

        }
    }

    private fun mapToViewItems(
        messages: List<MessageEntity>,
        persons: List<ChatPersonInfoEntity>,
        senderProperties: DefaultSenderProperties,
        registrable: Boolean
    ) = messagePersonsChannelMapper.toViewItems(messages, persons, senderProperties, registrable)

    // Channel types 1 and 4 send with the user role, 2 and 3 with the admin role
    private fun resolveSenderRole(chatChannelEntity: ChatChannelEntity?) =
        when (chatChannelEntity?.channelType) {
            1, 4 -> {
                "user"
            }
            3, 2 -> {
                "admin"
            }
            else -> {
                // A null channel also lands here, since its channelType is null. Each send method
                // catches this inside its try block.
                throw ApiException2.LimitException.LimitReachedException
            }
        }

    fun sendImageMessage(croppedUri: String) {
        // The current time is formatted once with DateAndTimeType2. Its local date and local time
        // are joined with a space to give the placeholder's sending time.
        val epochTime = Instant.now().toEpochMilli()
        val dateTimeFormat =
            dateTimeMapper.formatEpochMillis(epochTime, FormatType.DateAndTimeType2)
        val tempViewEntity = ChatOwnerImageMessageViewEntity(
            "tempId",
            ImageMessageViewType(croppedUri),
            sendingTime = "${dateTimeFormat.localDate} ${dateTimeFormat.localTime}",
            IdleState
        )
        // Posted before the try block, so the placeholder appears even when the role lookup
        // throws.
        sendingMessageLiveData.postValue(tempViewEntity)
        try {
            val chatChannelEntity = chatChannelLiveData.value?.channel
            val chatChannelId = chatChannelEntity?.channelId
            val senderRole = resolveSenderRole(chatChannelEntity)
            // The upload is skipped if the channel has no ID. Progress callbacks post
            // FileProgress.Image keyed by croppedUri.
            chatChannelId?.let { channelId ->
                sendingImageMessageUseCase.execute(
                    SendImageMessageUseCase.SendImageParams(
                        croppedUri,
                        channelId,
                        senderRole,
                        { progress ->
                            uploadProgressLiveData.postValue(
                                FileProgress.Image(
                                    croppedUri,
                                    progress
                                )
                            )
                        }
                    )
                ).subscribe(
                    {
                        Timber.d("Sending image message result: $it")
                    },
                    {
                        // Upload failures are only logged here; the placeholder is not changed by
                        // this method.
                        Timber.e("Failed on sending image message result: ${it.message}")
                    }
                )
            }
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    fun sendTextMessage(message: String) {
        val epochTime = Instant.now().toEpochMilli()
        val dateTimeFormat =
            dateTimeMapper.formatEpochMillis(epochTime, FormatType.DateAndTimeType2)
        val tempViewEntity = ChatOwnerTextMessageViewEntity(
            "tempId",
            TextMessageViewType(message),
            sendingTime = "${dateTimeFormat.localDate} ${dateTimeFormat.localTime}",
            IdleState
        )
        // Posted before the try, as in sendImageMessage.
        sendingMessageLiveData.postValue(tempViewEntity)
        try {
            val chatChannelEntity = chatChannelLiveData.value?.channel
            val chatChannelId = chatChannelEntity?.channelId
            val senderRole = resolveSenderRole(chatChannelEntity)
            chatChannelId?.let { channelId ->
                sendingTextMessageUseCase.execute(
                    SendTextMessageUseCase.SendTextParams(message, channelId, senderRole)
                )
                    .subscribe(
                        {
                            Timber.d("Sending text message result: $it")
                        },
                        {
                            Timber.e("Failed on sending text message result: ${it.message}")
                            // Unlike the image and PDF paths, a failed text send is also passed to
                            // handleError.
                            handleError(it)
                        }
                    )
            }
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    fun sendPdfMessage(pdfUri: String, fileName: String) {
        val epochTime = Instant.now().toEpochMilli()
        val dateTimeFormat =
            dateTimeMapper.formatEpochMillis(epochTime, FormatType.DateAndTimeType2)
        val tempViewEntity = ChatOwnerPDFMessageViewEntity(
            "tempId",
            PDFMessageViewType(pdfUri, fileName),
            sendingTime = "${dateTimeFormat.localDate} ${dateTimeFormat.localTime}",
            IdleState
        )
        // Posted before the try, as in sendImageMessage; progress below is keyed by pdfUri.
        sendingMessageLiveData.postValue(tempViewEntity)
        try {
            val chatChannelEntity = chatChannelLiveData.value?.channel
            val chatChannelId = chatChannelEntity?.channelId
            val senderRole = resolveSenderRole(chatChannelEntity)
            chatChannelId?.let { channelId ->
                sendingPDFMessageUseCase.execute(
                    SendPdfMessageUseCase.SendPdfParams(
                        pdfUri,
                        fileName,
                        channelId,
                        senderRole,
                        { progress ->
                            uploadProgressLiveData.postValue(
                                FileProgress.PDF(
                                    pdfUri,
                                    progress
                                )
                            )
                        }
                    )
                ).subscribe(
                    {
                        Timber.d("Sending pdf message result: $it")
                    },
                    {
                        Timber.e("Failed on sending pdf message result: ${it.message}")
                    }
                )
            }
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    fun loadChatChannel(initChatInput: InitChatInput?) {
        // A null input does nothing: no channel is loaded and no stream starts.
        initChatInput?.let {
            disposables += getChatChannelByWorkUseCase.execute(initChatInput.workId)
                .flatMap { chatChannel ->
                    Single.zip(
                        getWorkUseCase.execute(RetrieveWorkUseCase.Input(initChatInput.workId, -1)),
                        checkChatChannelUseCase.execute(chatChannel.channelId),
                        { work: WorkEntity, isOwn: Boolean ->
                            if (!isOwn) {
                                // Throwing inside the zip function turns a channel the user does
                                // not own into an error, which doOnError reports as
                                // ChannelNotFound.
                                throw ApiException2.LimitException.LimitReachedException
                            } else {
                                chatChannelViewMapper.apply(
                                    SingleChatChannelMapper.Input(
                                        work,
                                        chatChannel
                                    )
                                )
                            }
                        })
                        .subscribeOn(schedulerProvider.io())
                }
                .doOnSuccess {
                    // Posted before the message stream starts, so the send methods can find the
                    // channel once the value is delivered.
                    chatChannelLiveData.postValue(it)
                }
                .doAfterSuccess {
                    // Starts the message stream only after success. When the work entity is
                    // missing, registrable defaults to false.
                    subscribeChannelState(
                        it.channel,
                        initChatInput.defaultSenderProperties,
                        it.work?.registrable ?: false
                    )
                }
                .doOnError {
                    // Covers every failure in the chain, whether from the channel lookup, the work
                    // lookup, the ownership check or the mapper.
                    postEvent(ChatChannelError.ChannelNotFound(it.message))
                }
                .subscribe(
                    {
                        Timber.d("Get chat channel completed, channelId: ${it.channel.channelId}")
                    },
                    {
                        Timber.e("Failed on getting chat channel: ${it.message}")
                    }
                )
        }
    }


}
